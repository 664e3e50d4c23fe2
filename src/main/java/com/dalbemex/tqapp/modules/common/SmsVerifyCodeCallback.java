/*
 * Parses the verification-code reply into SmsVerifyCodeResponse by passing that class to the JSON
 * handler base.
 */
package com.dalbemex.tqapp.modules.common;

import com.dalbemex.tqapi.JsonResponseHandler;

public class SmsVerifyCodeCallback extends JsonResponseHandler<SmsVerifyCodeResponse> {
    public SmsVerifyCodeCallback() {
        super(SmsVerifyCodeResponse.class);
    }
}
