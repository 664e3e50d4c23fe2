/*
 * Mutable holder for the whole saved login state that LoginService keeps in memory and
 * LoginStorage reads and writes. A new instance starts with the anonymous user id and version 1,
 * or the version given, but with a null IM account, identity and profile, so code reading it
 * expects LoginStorage.loadIdentity to have filled those parts.
 */
package com.dalbemex.tqapp.modules.auths;

import com.dalbemex.common.bean.BaseEmptyInfo;
import com.dalbemex.tqapp.modules.im.IMAccountInfo;
import com.dalbemex.tqapp.modules.users.UserMyInfo;

public class LoginUserIdentity extends BaseEmptyInfo {

    private IMAccountInfo imAccount;
    private long userId = LoginService.ANONYMOUS_USER_ID;
    private UserIdentity userIdentity;
    private UserMyInfo userInfo;
    private int version = 1;

    public LoginUserIdentity() {
    }

    public LoginUserIdentity(int version) {
        this.version = version;
    }


    public IMAccountInfo getImAccount() {
        return imAccount;
    }

    public long getUserId() {
        return userId;
    }

    public UserIdentity getUserIdentity() {
        return userIdentity;
    }

    public UserMyInfo getUserInfo() {
        return userInfo;
    }

    public int getVersion() {
        return version;
    }

    public void setImAccount(IMAccountInfo imAccount) {
        this.imAccount = imAccount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserIdentity(UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
    }

    public void setUserInfo(UserMyInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
