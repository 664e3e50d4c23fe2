/*
 * Adds password and nickname to the fields inherited from RegistForPhoneVerifyRequest, so one
 * request carries the inherited fields together with the two new ones.
 */
package com.dalbemex.tqapp.modules.accounts;

public class RegistForPhoneCreateRequest extends RegistForPhoneVerifyRequest {

	private String password;
	private String nickname;

	public String getNickname() {
		return nickname;
	}

	public String getPassword() {
		return password;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
