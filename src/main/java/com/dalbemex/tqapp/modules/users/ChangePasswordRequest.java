/*
 * Plain bean for a password change. Its three string fields are null until set and are read back
 * through getters of the same names.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.DalbemexRequest;

/**
 * Request holding new_pwd, pasword (the old password) and verify_code.
 */
public class ChangePasswordRequest extends DalbemexRequest
{
	private String new_pwd;
	private String pasword;
	private String verify_code;
	
	public String getNew_pwd() {
		return new_pwd;
	}
	public String getPasword() {
		return pasword;
	}
	public String getVerify_code() {
		return verify_code;
	}
	public void setNew_pwd(String new_pwd) {
		this.new_pwd = new_pwd;
	}
	public void setPasword(String pasword) {
		this.pasword = pasword;
	}
	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
}
