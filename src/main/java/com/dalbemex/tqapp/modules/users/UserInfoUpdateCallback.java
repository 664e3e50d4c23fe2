/*
 * Binds the JSON response handler to UserInfoUpdateResponse, the reply type of single profile-item
 * updates.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.JsonResponseHandler;

public class UserInfoUpdateCallback extends JsonResponseHandler<UserInfoUpdateResponse> {

    public UserInfoUpdateCallback() {
        super(UserInfoUpdateResponse.class);
    }

}
