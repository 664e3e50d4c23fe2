/*
 * Has JsonResponseHandler parse the recovery start reply into PasswordFindStartResponse.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.JsonResponseHandler;

public class PasswordFindStartCallback extends
		JsonResponseHandler<PasswordFindStartResponse> {
	public PasswordFindStartCallback() {
		super(PasswordFindStartResponse.class);
	}
}
