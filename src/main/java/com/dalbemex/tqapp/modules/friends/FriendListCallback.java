/*
 * JSON handler that parses friend list replies into FriendGetListResponse by passing that class to
 * its superclass.
 */
package com.dalbemex.tqapp.modules.friends;

import com.dalbemex.tqapi.JsonResponseHandler;

public class FriendListCallback extends JsonResponseHandler<FriendGetListResponse> {
    public FriendListCallback() {
        super(FriendGetListResponse.class);
    }
}
