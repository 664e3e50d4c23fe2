/*
 * Carries the reply to a login request: token, account name, role, expiry, user id, IM account,
 * profile, user config and a version number. LoginService.onLogin reads every field, storing most
 * of them in the login identity and publishing the config as a user-config update event.
 */
package com.dalbemex.tqapp.modules.auths;

import com.dalbemex.tqapi.DalbemexResponse;
import com.dalbemex.tqapp.modules.configs.UserConfigInfo;
import com.dalbemex.tqapp.modules.im.IMAccountInfo;
import com.dalbemex.tqapp.modules.users.UserMyInfo;

public class LoginResponse extends DalbemexResponse {
    private String access_token;
    private String appid;
    private UserConfigInfo config;
    /**
     * Treated as seconds by UserIdentity, which adds it to the current time in seconds to get an
     * absolute expiry.
     */
    private int expires_in;
    private IMAccountInfo im;
    /**
     * Stored as its decimal string form in UserIdentity's authentication type, for example 2
     * becomes "2".
     */
    private int role_type;
    private long uid;
    private UserMyInfo user;
    /**
     * Starts at 0 and is copied into the stored identity's version on login.
     */
    private int version = 0;

    public String getAccess_token() {
        return access_token;
    }

    public String getAppid() {
        return appid;
    }

    public UserConfigInfo getConfig() {
        return config;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public IMAccountInfo getIm() {
        return im;
    }

    public int getRole_type() {
        return role_type;
    }

    public long getUid() {
        return uid;
    }

    public UserMyInfo getUser() {
        return user;
    }

    public int getVersion() {
        return version;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setConfig(UserConfigInfo config) {
        this.config = config;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setIm(IMAccountInfo im) {
        this.im = im;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUser(UserMyInfo user) {
        this.user = user;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
