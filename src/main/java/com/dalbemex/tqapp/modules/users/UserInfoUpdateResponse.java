/*
 * Response carrying a UserMyInfo in user, null unless set.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.DalbemexResponse;

public class UserInfoUpdateResponse extends DalbemexResponse {
	private UserMyInfo user;

	public UserMyInfo getUser() {
		return user;
	}

	public void setUser(UserMyInfo user) {
		this.user = user;
	}
}
