/*
 * Request body for an SMS verification code, carrying a phone number, a session id and a device
 * id.
 */
package com.dalbemex.tqapp.modules.common;

import com.dalbemex.tqapi.DalbemexRequest;

/**
 * 发送验证码请求
 */
public class SmsVerifyCodeRequest extends DalbemexRequest {

    /**
     * All three fields stay null until their setters run; SmsVerifyService sets each of them
     * before sending.
     */
    private String phoneno;
    private String session_id;
    private String device_id;

    public String getDevice_id() {
        return device_id;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }
}
