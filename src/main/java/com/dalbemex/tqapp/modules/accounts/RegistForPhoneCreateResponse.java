/*
 * Adds a user_name field to the shared status fields of a phone-registration create reply.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.DalbemexResponse;

public class RegistForPhoneCreateResponse extends DalbemexResponse {

	private String user_name;

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
}
