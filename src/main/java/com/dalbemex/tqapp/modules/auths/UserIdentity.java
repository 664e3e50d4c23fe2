/*
 * Describes who is logged in: account name, authentication flag, role, token and an absolute
 * expiry in seconds. The no-argument form is the anonymous identity used after logout and as a
 * fallback; the other form is built by LoginService.onLogin.
 */
package com.dalbemex.tqapp.modules.auths;

import com.dalbemex.common.util.TimeHelper;

/**
 * 登录用户身份
 */
public class UserIdentity {
    private String name;    // appid 本地账号
    private boolean authenticated;    // 是否登录
    private String authenticationType;    // role_type 账号类型
    private String token;    // access_token 用户登录身份标识
    private long expiresDate;    // expires_in 失效时间


    public UserIdentity() {
        this.name = "";
        this.authenticated = false;//不登录
        this.authenticationType = "";
        this.token = "";
        this.expiresDate = 0;
    }

    public UserIdentity(String name, boolean isAuthenticated, String authenticationType, long expiresIn) {
        this.name = name;
        this.authenticated = isAuthenticated;
        this.authenticationType = authenticationType;
        // The token always starts empty here; callers must call setToken afterwards, as onLogin
        // does.
        this.token = "";
        // Example: an expiresIn of 3600 at second 1000 gives 4600.
        this.expiresDate = TimeHelper.currentSeconds() + expiresIn; // 过期时间为当前时间 + expiresIn
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    @Override
    public String toString() {
        // The token is left out, so logging or printing the identity does not show it.
        return "UserIdentity{" +
                "name='" + name + '\'' +
                ", isAuthenticated=" + authenticated +
                ", authenticationType='" + authenticationType + '\'' +
                ", expires_date=" + expiresDate +
                '}';
    }
}
