/*
 * Following list request that passes count, action and cursor unchanged to UserGetListRequest;
 * fetchFollowingList sends it to /friend/following_list.
 */
package com.dalbemex.tqapp.modules.friends;

import com.dalbemex.tqapp.modules.users.UserGetListRequest;

public class FollowingGetListRequest extends UserGetListRequest {
    public FollowingGetListRequest() {
    }

    public FollowingGetListRequest(int count, short action, long cursor) {
        super(count, action, cursor);
    }
}
