/*
 * Response returning avatar_url and avatar_large. The second name differs in spelling from
 * UserInfo's avater_large, so the two fields do not match by name.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.DalbemexResponse;

public class UserSetAvatarResponse extends DalbemexResponse {
	private String avatar_url;
	private String avatar_large;
	
	public String getAvatar_large() {
		return avatar_large;
	}

	public String getAvatar_url() {
		return avatar_url;
	}


	public void setAvatar_large(String avatar_large) {
		this.avatar_large = avatar_large;
	}

	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}
}
