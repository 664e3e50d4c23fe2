/*
 * Response that adds a UserConfigInfo, null unless set, to the DalbemexResponse fields.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.DalbemexResponse;
import com.dalbemex.tqapp.modules.configs.UserConfigInfo;

public class AccountBindPhoneResponse extends DalbemexResponse {
	private UserConfigInfo config;

	public UserConfigInfo getConfig() {
		return config;
	}

	public void setConfig(UserConfigInfo config) {
		this.config = config;
	}
	
}
