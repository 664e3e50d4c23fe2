/*
 * Keeps the logged-in user's state in process-wide static fields and exposes it to the app. init
 * loads the saved LoginUserIdentity from LoginStorage, logs the state and signs into IM, so it
 * must run before any method that reads loginIdentity or storage. login and logout only queue
 * requests through ApiClient; onLogin and onLogout apply results by replacing the identity fields
 * under lockUserIdentity, persisting them, and logging IM in or out. Readers such as
 * getAccessToken, getUserId and isLogin go through getIdentity, which falls back to an anonymous
 * identity when none is set.
 */
package com.dalbemex.tqapp.modules.auths;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dalbemex.common.bean.BaseEmptyInfo;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapi.aes.AesKeyUtil;
import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.AppContext;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.bus.configs.EventUserConfigUpdate;
import com.dalbemex.tqapp.modules.api.ApiClient;
import com.dalbemex.tqapp.modules.api.RequestHelper;
import com.dalbemex.tqapp.modules.im.IMAccountInfo;
import com.dalbemex.tqapp.modules.im.IMHelper;
import com.dalbemex.tqapp.modules.im.IMService;
import com.dalbemex.tqapp.modules.users.BaseUserInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.modules.users.UserMyInfo;
import com.dalbemex.tqapp.ui.login.LoginActivity;
import com.dalbemex.tqapp.widget.ConfirmDialog;

public class LoginService extends BaseEmptyInfo {
    private static final String LOG_TAG = "LoginService";
    /**
     * User id reported whenever the identity is not authenticated, and the id stored after logout.
     */
    public static final long ANONYMOUS_USER_ID = -1;
    private static LoginUserIdentity loginIdentity; // 登录用户信息
    private static LoginStorage storage;
    /**
     * Guards reads and replacements of the identity fields; saving to storage happens outside it.
     */
    private static Object lockUserIdentity = new Object(); //锁用户身份数据

    /**
     * 是否已登录，如果没有登录提示登录Alert消息
     * @param context 上下文
     * @return boolean
     */
    public static boolean checkIsLogin(Context context) {
        if (isLogin()) {
            return true;
        } else {
            return showLoginAlert(context);
        }
    }

    /**
     * 获取用户身份中的token信息
     * @return 用户token
     */
    public static String getAccessToken() {
        String token = getIdentity().getToken();
        // A null token becomes an empty string, so callers never get null.
        if (null == token) token = "";
        return token;
    }

    /**
     * 获取用户身份中的账号名
     * @return name
     */
    public static String getAppid() {
        String appid = getIdentity().getName();
        return null == appid ? "" : appid;
    }

    public static String getIMId() {
        // Reads loginIdentity without the lock and returns an empty string only when the IM
        // account itself is null; an account whose id is null yields null.
        return loginIdentity.getImAccount() != null ? loginIdentity.getImAccount().getIm_id() : "";
    }

    /**
     * 获取登录用户身份
     * @return UserIdentity 用户身份
     */
    private static UserIdentity getIdentity() {
        // Only the null check runs under the lock; when no identity is set, a new anonymous
        // UserIdentity (not authenticated, empty token) is returned and not stored.
        synchronized (lockUserIdentity) {
            UserIdentity userIdentity = loginIdentity.getUserIdentity();
            if (userIdentity != null) {
                return userIdentity;
            }
        }
        return new UserIdentity();
    }

    private static String getUrl(String action) {
        return "http://t.app.example" + action;
    }

    /**
     * 获取登录用户id
     * @return userId 用户id
     */
    public static long getUserId() {
        UserIdentity identity = getIdentity();
        // Authentication decides the result: an unauthenticated identity gives -1 even if a user
        // id is stored.
        return identity.isAuthenticated() ? loginIdentity.getUserId() : ANONYMOUS_USER_ID;
    }

    /**
     * 获取当前用户信息
     * @return UserMyInfo   用户信息
     */
    public static UserMyInfo getUserInfo() {
        // Falls back to a new empty UserMyInfo that is not stored, so changes made to it are lost.
        return loginIdentity.getUserInfo() != null ? loginIdentity.getUserInfo() :new UserMyInfo();
    }

    /**
     * 数据初始化
     * @param application 上下文
     */
    public static void init(Application application) {
        AppConfig appConfig = AppConfig.getInstance();
        // storage must be set before loadIdentity, which returns an identity whose parts are all
        // non-null; the getters here rely on that.
        storage = new LoginStorage(appConfig.getConfig());
        loginIdentity = storage.loadIdentity();
        // token不写入日志
        LogHelper.debugFormat(LOG_TAG, "is login=%s, UserId=%s, Appid=%s, AccessToken=%s",
                isLogin(),
                getUserId(),
                getAppid(),
                TextUtils.isEmpty(getAccessToken()) ? "" : "***");
        LogHelper.debugFormat(LOG_TAG, "UserIdentity: %s", loginIdentity.getUserIdentity());
        // Signs into IM with the saved account, but only if it has an IM id.
        loginIMService();
    }

    /**
     * @return boolean 是否登录验证。
     */
    public static boolean isLogin() {
        UserIdentity identity = getIdentity();
        return identity.isAuthenticated();
    }

    /**
     * @param userId 用户id
     * @return 本人是否登录
     * 是否登录，且是否为该用户
     */
    public static boolean isLoginUser(long userId) {
        // Example: logged in as 42, isLoginUser(42) is true and isLoginUser(7) false; logged out,
        // every id gives false, -1 included.
        return isLogin() && getUserId() == userId;
    }

    public static boolean isLoginUser(BaseUserInfo userInfo) {
        return isLoginUser(UserInfoHelper.getUserId(userInfo));
    }

    /**
     * 用户登录
     * @param appid 用户名
     * @param password 密码
     * @param call 回调handler
     * @return 发送请求成功
     */
    public static boolean login(String appid, String password, LoginCall call) {
        // Only the value from AesKeyUtil.encodeSha256Base64 goes into the request, never the plain
        // password.
        String passwordHash = AesKeyUtil.encodeSha256Base64(password);
        LoginRequest request = RequestHelper.ensureMsgid(new LoginRequest(appid, passwordHash));
        try {
            ApiClient.getInstance().executeAsync("/auth/login", request, call);
            // True means the request was queued, not that login succeeded; the outcome reaches
            // call.
            return true;
        } catch (Exception e) {
            CrashHandler.reportError("LoginService.login", e);
            return false;
        }
    }

    /**
     * 使用当前用户信息登录
     * 登录IM服务
     */
    private static void loginIMService() {
        IMAccountInfo info = loginIdentity.getImAccount();
        if (null != info && !TextUtils.isEmpty(info.getIm_id())) {
            IMService.getInstance().login(AppContext.getInstance(), info.getIm_id(), info.getIm_secret());
        }
    }

    /**
     * 用户登出
     * @return 发送请求是否成功
     */
    public static boolean logout(LogoutCall call) {
        LogoutRequest request = RequestHelper.ensureMsgid(new LogoutRequest());
        // The uid and token are read from the current state, so logout has to be sent before
        // onLogout clears them.
        request.setUid(getUserId());
        request.setAccess_token(getAccessToken());
        try {
            ApiClient.getInstance().executeAsync("/auth/logout", request, call);
            return true;
        } catch (Exception e) {
            CrashHandler.reportError("LoginService.logout", e);
            return false;
        }
    }

    /**
     * 登录成功后数据处理
     * @param response 用户信息
     */
    public static void onLogin(LoginResponse response) {
        // 设置新的值：token
        UserIdentity userIdentity = new UserIdentity(
                response.getAppid(),
                true,
                Integer.toString(response.getRole_type()),
                response.getExpires_in()
        );
        // The constructor sets an empty token, so the access token has to be set afterwards; the
        // expiry is fixed from the current time at this point.
        userIdentity.setToken(response.getAccess_token());
        // All five fields change under the lock so readers never see a mix of the old and the new
        // user.
        synchronized (lockUserIdentity) {
            loginIdentity.setVersion(response.getVersion());
            loginIdentity.setUserId(response.getUid());
            loginIdentity.setUserIdentity(userIdentity);
            loginIdentity.setImAccount(response.getIm());
            loginIdentity.setUserInfo(response.getUser());
        }
        // Saving and the IM login happen after the lock is released, using the updated identity.
        storage.saveIdentity(loginIdentity);
        loginIMService();
        // 更新用户配置
        EventUserConfigUpdate.publish("LoginService.onLogin", response.getConfig(), response.getUid());
    }

    /**
     * 登出成功后回调
     */
    public static void onLogout() {
        // Resets to the anonymous state: version 0, id -1, unauthenticated identity and an empty
        // IM account and profile.
        synchronized (lockUserIdentity) {
            loginIdentity.setVersion(0);
            loginIdentity.setUserId(ANONYMOUS_USER_ID);
            loginIdentity.setUserIdentity(new UserIdentity());
            loginIdentity.setImAccount(new IMAccountInfo());
            loginIdentity.setUserInfo(new UserMyInfo());
        }
        // 持久化保存
        storage.saveIdentity(loginIdentity);
        // 登出IM
        IMHelper.getInstance().logout();

    }

    /**
     * 设置登陆用户信息
     * @param userInfo 用户信息
     */
    public static void setUserInfo(UserMyInfo userInfo) {
        // Only the profile changes, in memory and in storage; the rest of the identity is left as
        // is.
        loginIdentity.setUserInfo(userInfo);
        storage.saveUserInfo(userInfo);
    }

    public static void showLoginActivity(Context context) {
        LoginActivity.showActivity(context, false);
    }

    public static void showLoginActivity(Context context, String appid, String password) {
        LoginActivity.showActivity(context, true, appid, password);
    }

    public static boolean showLoginAlert(Context context) {
        // Logged-in users get true without a dialog; otherwise a confirm dialog offers the login
        // screen and false is returned at once, before the user answers.
        if (isLogin()) return true;
        new ConfirmDialog(context, "提示", "注册后就能使用此功能")
                .setPositiveButton("去注册", new LoginAlertClickListener(context))
                .show();
        return false;
    }

}
