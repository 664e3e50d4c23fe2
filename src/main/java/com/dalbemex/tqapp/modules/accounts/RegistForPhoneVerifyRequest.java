/*
 * Request for checking a registration SMS code. It inherits the phone number and device id setters
 * from SmsVerifyCodeRequest and adds the verify code and a token.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapp.modules.common.SmsVerifyCodeRequest;

public class RegistForPhoneVerifyRequest extends SmsVerifyCodeRequest {

	private String token;
	private String verify_code;

	public String getToken() {
		return token;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
}
