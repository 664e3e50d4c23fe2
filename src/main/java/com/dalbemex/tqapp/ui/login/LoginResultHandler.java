/*
 * Passes the result of a login request back to the LoginActivity that created it.
 */
package com.dalbemex.tqapp.ui.login;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginCall;
import com.dalbemex.tqapp.modules.auths.LoginResponse;

class LoginResultHandler extends LoginCall {
    final LoginActivity activity;

    LoginResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errCode, String errmsg) {
        // 登录失败
        CrashHandler.logLoginFailure(errCode, errmsg);
        // Every failure is first logged through CrashHandler.logLoginFailure. A code accepted by
        // ApiUtils.isValidId shows the server's message; otherwise the generic login error string
        // is shown.
        if (ApiUtils.isValidId(errCode)) {
            activity.loginFailure(errmsg);
        } else {
            activity.loginFailure(R.string.login_login_error);
        }
    }

    @Override
    public void onSuccess(LoginResponse response) {
        // 请求登录成功，缓存账号，设置属性
        LogHelper.infoFormat("LoginActivity", "登入成功，AppId=%s, UserId=%s", response.getAppid(), response.getUid());
        // loginSuccess records the login, saves the account and closes the screen.
        activity.loginSuccess(response);
    }
}
