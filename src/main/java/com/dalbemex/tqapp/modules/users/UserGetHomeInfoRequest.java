package com.dalbemex.tqapp.modules.users;

/**
 * user_id is the profile being viewed; the inherited uid is the user asking.
 */
public class UserGetHomeInfoRequest extends UserIdRequest {
	private long user_id;

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
}
