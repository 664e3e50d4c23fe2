/*
 * Passes AccountBindPhoneResponse.class to JsonResponseHandler, so the handler is typed to that
 * response.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.JsonResponseHandler;

public class AccountBindPhoneResponseHandler extends JsonResponseHandler<AccountBindPhoneResponse> {

	public AccountBindPhoneResponseHandler() {
		super(AccountBindPhoneResponse.class);
	}
}
