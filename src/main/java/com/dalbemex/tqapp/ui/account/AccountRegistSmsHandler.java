/*
 * Passes the reply to the registration screen's SMS code request back to AccountRegistActivity.
 * Errors are logged and shown through its static helpers, and the full response goes to
 * onRequestSuccess.
 */
package com.dalbemex.tqapp.ui.account;

import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeCallback;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeResponse;

// 发送短信响应
class AccountRegistSmsHandler extends SmsVerifyCodeCallback {
    final AccountRegistActivity activity;

    AccountRegistSmsHandler(AccountRegistActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("AccountRegistActivity.RegistForPhoneHandler", errCode, errMsg);

        // 13101 always shows the server message without the isValidId check. Other codes show it
        // only when isValidId accepts them, and the generic system_request_fail text otherwise.
        switch(errCode){
            case 13101:
                AccountRegistActivity.showError(activity, errMsg);
                break;
            default:
                if(ApiUtils.isValidId(errCode)){
                    AccountRegistActivity.showError(activity, errMsg);
                }else{
                    AccountRegistActivity.showErrorRes(activity, R.string.system_request_fail);
                }
                break;
        }
    }

    @Override
    public void onSuccess(SmsVerifyCodeResponse response) {
        activity.onRequestSuccess(response);
    }
}
