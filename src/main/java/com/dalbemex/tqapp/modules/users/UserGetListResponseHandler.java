/*
 * Passes UserGetListResponse.class to JsonResponseHandler, so the handler is typed to that
 * response.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.JsonResponseHandler;

public class UserGetListResponseHandler extends JsonResponseHandler<UserGetListResponse> {
	public UserGetListResponseHandler() {
        super(UserGetListResponse.class);
    }
}
