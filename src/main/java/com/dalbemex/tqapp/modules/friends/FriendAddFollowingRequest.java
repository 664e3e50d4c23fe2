/*
 * Adds nothing to FriendUserRequest; addFollowingRequest sends a plain FriendUserRequest instead.
 */
package com.dalbemex.tqapp.modules.friends;

public class FriendAddFollowingRequest extends FriendUserRequest {
}
