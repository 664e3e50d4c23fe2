/*
 * Persists the login identity in an IConfig under keys prefixed login., reading and writing the
 * version, user id, user identity, IM account and profile separately. loadIdentity always returns
 * an identity whose parts are non-null, replacing missing or unreadable values with defaults. The
 * save methods report each failure to CrashHandler and go on, so one bad part does not stop the
 * others being written.
 */
package com.dalbemex.tqapp.modules.auths;

import com.dalbemex.common.config.IConfig;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.im.IMAccountInfo;
import com.dalbemex.tqapp.modules.users.UserMyInfo;

public class LoginStorage {
    private IConfig config;

    public LoginStorage(IConfig config) {
        this.config = config;
    }

    /**
     * 加载本地缓存的用户信息
     * 返回非空数据
     */
    public LoginUserIdentity loadIdentity() {
        // Starts from the defaults of LoginUserIdentity; the steps below replace every part.
        LoginUserIdentity identity = new LoginUserIdentity();
        try {
            // 基本信息
            identity.setVersion(config.getInt("login.version", 0));
            identity.setUserId(config.getLong("login.userid", LoginService.ANONYMOUS_USER_ID));
            identity.setUserIdentity(config.getJson("login.useridentity", UserIdentity.class));
            identity.setImAccount(config.getJson("login.imaccount", IMAccountInfo.class));
            // 保证信息的非空
            if (null == identity.getUserIdentity()) {
                identity.setUserIdentity(new UserIdentity());
            }
            if (null == identity.getImAccount()) {
                identity.setImAccount(new IMAccountInfo());
            }
        } catch (Exception ex) {
            // Any failure while reading the first four values discards all of them, so a partly
            // read identity never mixes saved and default data.
            ex.printStackTrace();
            // 初始化所有数据
            identity.setVersion(0);
            identity.setUserId(LoginService.ANONYMOUS_USER_ID);
            identity.setUserIdentity(new UserIdentity());
            identity.setImAccount(new IMAccountInfo());
        }
        // The profile is read in its own try, so an unreadable profile does not reset the login
        // data above, and the reverse.
        try {
            identity.setUserInfo(config.getJson("login.userinfo", UserMyInfo.class));
            if (null == identity.getUserInfo()) {
                identity.setUserInfo(new UserMyInfo());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            identity.setUserInfo(new UserMyInfo());
        }
        return identity;
    }

    /**
     * 把用户数据保存到本地
     * @param identity 持久化用户信息
     */
    public void saveIdentity(LoginUserIdentity identity) {
        // 设置值
        try {
            // Version and user id share one try, so a failure writing the version skips the user
            // id too.
            config.setInt("login.version", identity.getVersion());
            config.setLong("login.userid", identity.getUserId());
        } catch (Exception e) {
            CrashHandler.reportError("LoginDataStorage.save()", e);
        }
        // Each part below has its own try and is written even if the lines above failed.
        saveUserIdentity(identity.getUserIdentity());
        saveImAccount(identity.getImAccount());
        saveUserInfo(identity.getUserInfo());
    }

    /**
     * 保存用户登录数据
     * @param identity 用户信息
     */
    public void saveUserIdentity(UserIdentity identity) {
        // 设置值
        try {
            config.setJson("login.useridentity", identity);
        } catch (Exception e) {
            CrashHandler.reportError("LoginDataStorage.saveUserIdentity()", e);
        }
    }

    /**
     * 持久化im 用户数据
     * @param info 用户信息
     */
    public void saveImAccount(IMAccountInfo info) {
        try {
            config.setJson("login.imaccount", info);
        } catch (Exception e) {
            CrashHandler.reportError("LoginDataStorage.saveUserIdentity()", e);
        }
    }

    /**
     * 持久化用户信息
     * @param info 用户信息
     */
    public void saveUserInfo(UserMyInfo info) {
        // 设置值
        try {
            config.setJson("login.userinfo", info);
        } catch (Exception e) {
            CrashHandler.reportError("LoginDataStorage.saveUserInfo()", e);
        }
    }

}
