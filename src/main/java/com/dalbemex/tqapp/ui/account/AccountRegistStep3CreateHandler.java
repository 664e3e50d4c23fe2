/*
 * Carries the result of creating the account on registration step 3 back to
 * AccountRegistStep3Activity. Failures are logged, and the created-user response is handed to
 * onRegistSuccess.
 */
package com.dalbemex.tqapp.ui.account;

import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.accounts.RegistForPhoneCreateCallback;
import com.dalbemex.tqapp.modules.accounts.RegistForPhoneCreateResponse;

// 创建用户响应
class AccountRegistStep3CreateHandler extends RegistForPhoneCreateCallback {
    final AccountRegistStep3Activity activity;

    AccountRegistStep3CreateHandler(AccountRegistStep3Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("AccountRegistStep3Activity.createHandler", errCode, errMsg);
        // Only codes that isValidId accepts show the server message; the rest show the generic
        // system_request_fail string.
        if(ApiUtils.isValidId(errCode)){
            AccountRegistStep3Activity.showError(activity, errMsg);
        }else{
            AccountRegistStep3Activity.showErrorRes(activity, R.string.system_request_fail);
        }
    }

    @Override
    public void onSuccess(RegistForPhoneCreateResponse response) {
        activity.onRegistSuccess(response);
    }
}
