/*
 * Has JsonResponseHandler parse the account-creation reply into RegistForPhoneCreateResponse.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.JsonResponseHandler;

public class RegistForPhoneCreateCallback extends JsonResponseHandler<RegistForPhoneCreateResponse> {
	public RegistForPhoneCreateCallback() {
		super(RegistForPhoneCreateResponse.class);
	}
}
