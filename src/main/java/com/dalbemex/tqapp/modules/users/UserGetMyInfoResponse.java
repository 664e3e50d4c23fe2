/*
 * Response carrying one UserMyInfo, which includes the birthday that UserInfo lacks.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.DalbemexResponse;

public class UserGetMyInfoResponse extends DalbemexResponse {
	private UserMyInfo user;

	public UserMyInfo getUser() {
		return user;
	}

	public void setUser(UserMyInfo user) {
		this.user = user;
	}
}
