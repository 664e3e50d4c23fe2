/*
 * An appid paired with its access token. The empty constructor leaves both fields null, for a
 * reader that fills the package-private fields afterwards.
 */
package com.dalbemex.tqapp.modules.auths;

/**
 * One remembered account, stored as JSON under "login.used.accounts".
 */
public class LoginUsedAccount {
    String appid;
    String accessToken;

    public LoginUsedAccount() {
    }

    public LoginUsedAccount(String appid, String accessToken) {
        this.appid = appid;
        this.accessToken = accessToken;
    }

    public String getAppid() {
        return appid;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
