/*
 * Block list reply, parsed by BlackListCallback, that adds nothing to UserGetListResponse.
 */
package com.dalbemex.tqapp.modules.friends;

import com.dalbemex.tqapp.modules.users.UserGetListResponse;

public class BlackGetListResponse extends UserGetListResponse {
}
