/*
 * Request body for the password reset call: the account, the new password and a verify token from
 * an earlier recovery step. RequestHelper sets the message id held by the base request class.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.DalbemexRequest;

public class PasswordFindResetPwdRequest extends DalbemexRequest {

	private String account;
	private String new_pwd;
	private String verify_token;

	public String getAccount() {
		return account;
	}

	public String getNew_pwd() {
		return new_pwd;
	}

	public String getVerify_token() {
		return verify_token;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setNew_pwd(String new_pwd) {
		this.new_pwd = new_pwd;
	}

	public void setVerify_token(String verify_token) {
		this.verify_token = verify_token;
	}
}
