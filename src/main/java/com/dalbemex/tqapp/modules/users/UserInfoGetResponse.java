package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.DalbemexResponse;

/**
 * Carries the UserInfo of the user that was looked up.
 */
public class UserInfoGetResponse extends DalbemexResponse {
	private UserInfo user;

	public UserInfo getUser() {
		return user;
	}

	public void setUser(UserInfo user) {
		this.user = user;
	}
}
