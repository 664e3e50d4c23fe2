/*
 * Adds a verify_code field to the fields inherited from PasswordFindStartRequest.
 */
package com.dalbemex.tqapp.modules.accounts;

public class PasswordFindVerifyCodeRequest extends PasswordFindStartRequest {

	private String verify_code;

	public String getVerify_code() {
		return verify_code;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
}
