/*
 * Reply to a verification-code request that holds a rand_code string in addition to the base
 * response fields.
 */
package com.dalbemex.tqapp.modules.common;

import com.dalbemex.tqapi.DalbemexResponse;

public class SmsVerifyCodeResponse extends DalbemexResponse {
    private String rand_code;

    public String getRand_code() {
        return rand_code;
    }

    public void setRand_code(String rand_code) {
        this.rand_code = rand_code;
    }
}
