/*
 * Has JsonResponseHandler parse the registration code-check reply into
 * RegistForPhoneVerifyResponse.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.JsonResponseHandler;

public class RegistForPhoneVerifyCallback extends JsonResponseHandler<RegistForPhoneVerifyResponse> {
	public RegistForPhoneVerifyCallback() {
		super(RegistForPhoneVerifyResponse.class);
	}
}
