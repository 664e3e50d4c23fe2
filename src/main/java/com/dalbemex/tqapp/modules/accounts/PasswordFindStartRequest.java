/*
 * Request body for the first recovery call, carrying the user name, this device's id and a session
 * id. PasswordFindClient.sendVerify fills the session id with LoginService's app id.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.DalbemexRequest;

public class PasswordFindStartRequest extends DalbemexRequest {

	private String user_name;
	private String device_id;
	private String session_id;

	public String getDevice_id() {
		return device_id;
	}

	public String getSession_id() {
		return session_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
}
