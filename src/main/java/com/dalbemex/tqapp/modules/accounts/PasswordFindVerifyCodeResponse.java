/*
 * Reply to the recovery code check: the matching accounts, a next_step code and a verify token for
 * the following call.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.DalbemexResponse;

import java.util.List;

public class PasswordFindVerifyCodeResponse extends DalbemexResponse {
	/**
	 * Named values for next_step. The class does not limit next_step to 0, 1 or 2, so whatever int
	 * the reply holds is kept.
	 */
	public static final int NOT_UPDATE_PWD = 0;
	public static final int UPDATE_PWD = 1;
	public static final int SELECT_ACCOUNT_UPDATE_PWD = 2;

	private List<PasswordFindAccountInfo> accounts;
	private int next_step;
	private String verify_token;

	public List<PasswordFindAccountInfo> getAccounts() {
		return accounts;
	}

	public int getNext_step() {
		return next_step;
	}

	public String getVerify_token() {
		return verify_token;
	}

	public void setAccounts(List<PasswordFindAccountInfo> accounts) {
		this.accounts = accounts;
	}

	public void setNext_step(int next_step) {
		this.next_step = next_step;
	}

	public void setVerify_token(String verify_token) {
		this.verify_token = verify_token;
	}
}
