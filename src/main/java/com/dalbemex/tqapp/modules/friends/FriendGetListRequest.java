/*
 * Friend list request; fetchFriendList builds one with count 100 from the top and cursor 0, then
 * sets the uid.
 */
package com.dalbemex.tqapp.modules.friends;

import com.dalbemex.tqapp.modules.users.UserGetListRequest;

public class FriendGetListRequest extends UserGetListRequest {
    public FriendGetListRequest() {
    }

    public FriendGetListRequest(int count, short action, long cursor) {
        super(count, action, cursor);
    }
}
