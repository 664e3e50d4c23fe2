/*
 * Handles the SMS code reply on registration step 2, where only failures change the screen. They
 * are logged and shown through showSmsError or showSmsErrorRes, which are separate from the
 * showError helpers that AccountRegistStep2VerifyHandler uses.
 */
package com.dalbemex.tqapp.ui.account;

import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeCallback;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeResponse;

// 发送短信响应
class AccountRegistStep2SmsHandler extends SmsVerifyCodeCallback {
    final AccountRegistStep2Activity activity;

    AccountRegistStep2SmsHandler(AccountRegistStep2Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("AccountRegistStep23Activity.RegistForPhoneHandler", errCode, errMsg);

        // For 13101 the server message is shown without a check. Any other code needs isValidId to
        // accept it, or else the system_request_fail resource is shown.
        switch(errCode){
            case 13101:
                AccountRegistStep2Activity.showSmsError(activity, errMsg);
                break;
            default:
                if(ApiUtils.isValidId(errCode)){
                    AccountRegistStep2Activity.showSmsError(activity, errMsg);
                }else{
                    AccountRegistStep2Activity.showSmsErrorRes(activity, R.string.system_request_fail);
                }
                break;
        }
    }

    @Override
    public void onSuccess(SmsVerifyCodeResponse response) {
        // 不处理
    }
}
