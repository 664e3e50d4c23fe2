/*
 * Passes UserInfoGetResponse.class to JsonResponseHandler, so the handler is typed to that
 * response.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.JsonResponseHandler;

public class UserInfoGetResponseHandler extends JsonResponseHandler<UserInfoGetResponse> {
	
	public UserInfoGetResponseHandler() {
		super(UserInfoGetResponse.class);
	}
}
