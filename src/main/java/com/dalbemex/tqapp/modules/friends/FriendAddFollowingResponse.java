package com.dalbemex.tqapp.modules.friends;

import com.dalbemex.tqapi.DalbemexResponse;

/**
 * Adds nothing to DalbemexResponse; FriendManager reads follow results through
 * Int32ResponseHandler.
 */
public class FriendAddFollowingResponse extends DalbemexResponse {
}
