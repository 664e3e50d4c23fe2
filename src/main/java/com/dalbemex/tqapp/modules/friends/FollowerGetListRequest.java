/*
 * Follower list request that passes count, action and cursor unchanged to UserGetListRequest;
 * fetchFollowerList sends it to /friend/follower_list.
 */
package com.dalbemex.tqapp.modules.friends;

import com.dalbemex.tqapp.modules.users.UserGetListRequest;

public class FollowerGetListRequest extends UserGetListRequest {
    public FollowerGetListRequest() {
    }

    public FollowerGetListRequest(int count, short action, long cursor) {
        super(count, action, cursor);
    }
}
