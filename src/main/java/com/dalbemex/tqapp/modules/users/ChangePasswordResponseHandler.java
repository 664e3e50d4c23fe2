/*
 * Passes ChangePasswordResponse.class to JsonResponseHandler, so the handler is typed to that
 * response.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.JsonResponseHandler;

public class ChangePasswordResponseHandler extends JsonResponseHandler<ChangePasswordResponse> {

	public ChangePasswordResponseHandler()
	{
		super(ChangePasswordResponse.class);
	}
}
