/*
 * Reply to the recovery start call, carrying a phone number and a rand_code string returned with
 * it.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.DalbemexResponse;

public class PasswordFindStartResponse extends DalbemexResponse {

	private String phoneno;
	private String rand_code;

	public String getPhoneno() {
		return phoneno;
	}

	public String getRand_code() {
		return rand_code;
	}

	public void setPhoneno(String phoneno) {
		this.phoneno = phoneno;
	}

	public void setRand_code(String rand_code) {
		this.rand_code = rand_code;
	}

}
