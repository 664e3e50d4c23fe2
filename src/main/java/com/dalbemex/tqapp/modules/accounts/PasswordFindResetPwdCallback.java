/*
 * Has JsonResponseHandler parse the reset-password reply into PasswordFindResetPwdResponse.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.JsonResponseHandler;

public class PasswordFindResetPwdCallback extends
		JsonResponseHandler<PasswordFindResetPwdResponse> {
	public PasswordFindResetPwdCallback() {
		super(PasswordFindResetPwdResponse.class);
	}
}
