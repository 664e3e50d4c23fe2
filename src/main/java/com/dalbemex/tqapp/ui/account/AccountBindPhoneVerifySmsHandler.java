/*
 * Reports the outcome of sending an SMS code from the bind phone verify screen. Failures are
 * logged under that activity's tag and shown through its showError helpers, and success calls
 * onSendVerifySuccess.
 */
package com.dalbemex.tqapp.ui.account;

import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeCallback;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeResponse;

class AccountBindPhoneVerifySmsHandler extends SmsVerifyCodeCallback {
    final AccountBindPhoneVerifyActivity activity;

    AccountBindPhoneVerifySmsHandler(AccountBindPhoneVerifyActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("AccountBindPhoneVerifyActivity", errCode, errMsg);

        // A code that isValidId accepts shows errMsg as sent; otherwise the system_request_fail
        // resource is shown instead.
        if(ApiUtils.isValidId(errCode)){
            AccountBindPhoneVerifyActivity.showError(activity, errMsg);
        }else{
            AccountBindPhoneVerifyActivity.showErrorRes(activity, R.string.system_request_fail);
        }
    }

    @Override
    public void onSuccess(SmsVerifyCodeResponse response) {
        activity.onSendVerifySuccess();
    }
}
