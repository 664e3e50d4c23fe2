package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapp.modules.common.SmsVerifyCodeRequest;

/**
 * Binds or changes the phone number, proven by the SMS verify code.
 */
public class AccountBindPhoneRequest extends SmsVerifyCodeRequest {
	private String verify_code;

	public String getVerify_code() {
		return verify_code;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
}
