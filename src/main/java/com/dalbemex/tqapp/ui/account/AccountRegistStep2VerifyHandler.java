/*
 * Handles the reply to verifying the registration SMS code on step 2. Errors are logged and shown
 * through showError or showErrorRes, and success calls onVerifySuccess without passing on any
 * response data.
 */
package com.dalbemex.tqapp.ui.account;

import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.accounts.RegistForPhoneVerifyCallback;
import com.dalbemex.tqapp.modules.accounts.RegistForPhoneVerifyResponse;

// 验证短信响应
class AccountRegistStep2VerifyHandler extends RegistForPhoneVerifyCallback {
    final AccountRegistStep2Activity activity;

    AccountRegistStep2VerifyHandler(AccountRegistStep2Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("AccountRegistStep23Activity", errCode, errMsg);
        // isValidId decides whether the server's errMsg is shown or is replaced by
        // system_request_fail.
        if(ApiUtils.isValidId(errCode)){
            AccountRegistStep2Activity.showError(activity, errMsg);
        }else{
            AccountRegistStep2Activity.showErrorRes(activity, R.string.system_request_fail);
        }
    }

    @Override
    public void onSuccess(RegistForPhoneVerifyResponse response) {
        activity.onVerifySuccess();
    }
}
