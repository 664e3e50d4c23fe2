package com.dalbemex.tqapp.modules.auths;

import com.dalbemex.tqapi.DalbemexRequest;

/**
 * Body of /auth/login. The password is AesKeyUtil.encodeSha256Base64 of what the user typed.
 */
public class LoginRequest extends DalbemexRequest {
    private String appid;
    private String password;

    public LoginRequest(String appid, String password) {
        this.appid = appid;
        this.password = password;
    }

    public String getAppid() {
        return appid;
    }

    public String getPassword() {
        return password;
    }
}
