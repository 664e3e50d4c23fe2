/*
 * Block list request that passes count, action and cursor unchanged to UserGetListRequest;
 * fetchBlackList sends it to /friend/black_list.
 */
package com.dalbemex.tqapp.modules.friends;

import com.dalbemex.tqapp.modules.users.UserGetListRequest;

public class BlackGetListRequest extends UserGetListRequest {
    public BlackGetListRequest() {
    }

    public BlackGetListRequest(int count, short action, long cursor) {
        super(count, action, cursor);
    }
}
