/*
 * Passes UserGetMyInfoResponse.class to JsonResponseHandler, so the handler is typed to that
 * response.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.JsonResponseHandler;

public class UserGetMyInfoResponseHandler extends JsonResponseHandler<UserGetMyInfoResponse> {
	public UserGetMyInfoResponseHandler() {
		super(UserGetMyInfoResponse.class);
	}
}
