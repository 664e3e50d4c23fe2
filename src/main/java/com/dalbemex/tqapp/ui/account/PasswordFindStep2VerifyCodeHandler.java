/*
 * Handles the reply to checking the recovery SMS code on step 2. It runs the base callback's
 * handling first, then either shows the error on PasswordFindStep2Activity or passes the response
 * to onVerifySuccess.
 */
package com.dalbemex.tqapp.ui.account;

import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.accounts.PasswordFindVerifyCodeCallback;
import com.dalbemex.tqapp.modules.accounts.PasswordFindVerifyCodeResponse;

// 验证短信响应
class PasswordFindStep2VerifyCodeHandler extends PasswordFindVerifyCodeCallback {
    final PasswordFindStep2Activity activity;

    PasswordFindStep2VerifyCodeHandler(PasswordFindStep2Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        super.onError(errCode, errMsg);

        CrashHandler.logError("PasswordFindStep2Activity", errCode, errMsg);
        // Codes that isValidId accepts show errMsg as sent; all others show system_request_fail.
        if(ApiUtils.isValidId(errCode)){
            PasswordFindStep2Activity.showError(activity, errMsg);
        }else{
            PasswordFindStep2Activity.showErrorRes(activity, R.string.system_request_fail);
        }
    }

    @Override
    public void onSuccess(PasswordFindVerifyCodeResponse response) {
        super.onSuccess(response);
        activity.onVerifySuccess(response);
    }
}
