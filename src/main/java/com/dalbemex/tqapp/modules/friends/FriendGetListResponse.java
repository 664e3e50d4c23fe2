/*
 * Friend list reply, parsed by FriendListCallback, that adds nothing to UserGetListResponse.
 */
package com.dalbemex.tqapp.modules.friends;

import com.dalbemex.tqapp.modules.users.UserGetListResponse;

public class FriendGetListResponse extends UserGetListResponse {
}
