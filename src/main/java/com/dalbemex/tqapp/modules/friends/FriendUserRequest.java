/*
 * Request body naming a user and a target user, used by every block and follow call in
 * FriendManager. The uid goes to UserIdRequest and the target is stored in friend_id.
 */
package com.dalbemex.tqapp.modules.friends;

import com.dalbemex.tqapp.modules.users.UserIdRequest;

public class FriendUserRequest extends UserIdRequest {
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private long friend_id = 0L;

    public FriendUserRequest() {
    }

    public FriendUserRequest(long uid, long friendId) {
        super(uid);
        this.friend_id = friendId;
    }

    public long getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(long friend_id) {
        this.friend_id = friend_id;
    }
}
