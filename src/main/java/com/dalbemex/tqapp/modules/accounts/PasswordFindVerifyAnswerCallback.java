/*
 * Has JsonResponseHandler parse the security-answer reply into PasswordFindVerifyAnswerResponse.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.JsonResponseHandler;

public class PasswordFindVerifyAnswerCallback extends
		JsonResponseHandler<PasswordFindVerifyAnswerResponse> {
	public PasswordFindVerifyAnswerCallback() {
		super(PasswordFindVerifyAnswerResponse.class);
	}
}
