/*
 * Turns the result of an SMS verification code request on the bind phone change screen into UI:
 * errors are logged with CrashHandler and shown on the activity, and success tells the activity
 * that the code was sent.
 */
package com.dalbemex.tqapp.ui.account;

import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeCallback;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeResponse;

class AccountBindPhoneChangeHandler extends SmsVerifyCodeCallback {
    final AccountBindPhoneChangeActivity activity;

    AccountBindPhoneChangeHandler(AccountBindPhoneChangeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("AccountBindPhoneChangeActivity", errCode, errMsg);

        // Codes that ApiUtils.isValidId accepts show the server's own errMsg; any other code falls
        // back to the generic system_request_fail string resource.
        if(ApiUtils.isValidId(errCode)){
            AccountBindPhoneChangeActivity.showError(activity, errMsg);
        }else{
            AccountBindPhoneChangeActivity.showErrorRes(activity, R.string.system_request_fail);
        }
    }

    @Override
    public void onSuccess(SmsVerifyCodeResponse response) {
        activity.onSendVerifySuccess();
    }
}
