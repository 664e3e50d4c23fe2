/*
 * Passes UserGetHomeInfoResponse.class to JsonResponseHandler, so the handler is typed to that
 * response.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.JsonResponseHandler;

public class UserGetHomeInfoResponseHandler extends JsonResponseHandler<UserGetHomeInfoResponse> {

	public UserGetHomeInfoResponseHandler() {
		super(UserGetHomeInfoResponse.class);
	}
}
