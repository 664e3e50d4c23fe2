/*
 * Request body for checking a security-question answer: the account, the answer text and the
 * verify token from the code check. PasswordFindClient.verifyAnswer fills all three, and
 * RequestHelper sets the message id.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.DalbemexRequest;

public class PasswordFindVerifyAnswerRequest extends DalbemexRequest {

	private String account;
	private String password_answer;
	private String verify_token;

	public String getAccount() {
		return account;
	}

	public String getPassword_answer() {
		return password_answer;
	}

	public String getVerify_token() {
		return verify_token;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setPassword_answer(String password_answer) {
		this.password_answer = password_answer;
	}

	public void setVerify_token(String verify_token) {
		this.verify_token = verify_token;
	}
}
