/*
 * Has JsonResponseHandler parse the recovery code-check reply into PasswordFindVerifyCodeResponse.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.JsonResponseHandler;

public class PasswordFindVerifyCodeCallback extends
		JsonResponseHandler<PasswordFindVerifyCodeResponse> {
	public PasswordFindVerifyCodeCallback() {
		super(PasswordFindVerifyCodeResponse.class);
	}
}
