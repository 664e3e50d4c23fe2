/*
 * Reply to the security-answer check, returning an account and a verify token of the kind
 * resetPassword takes as arguments.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.DalbemexResponse;

public class PasswordFindVerifyAnswerResponse extends DalbemexResponse {

	private String account;
	private String verify_token;

	public String getAccount() {
		return account;
	}

	public String getVerify_token() {
		return verify_token;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setVerify_token(String verify_token) {
		this.verify_token = verify_token;
	}

}
