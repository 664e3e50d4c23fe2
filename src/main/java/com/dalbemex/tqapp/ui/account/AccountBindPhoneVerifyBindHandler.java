/*
 * Handles the reply to the bind phone request on the verify screen. Each error is logged with
 * CrashHandler and routed to the activity's bind error helpers, and a successful response is
 * handed to onBindPhoneSuccess.
 */
package com.dalbemex.tqapp.ui.account;

import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.AccountBindPhoneResponse;
import com.dalbemex.tqapp.modules.users.AccountBindPhoneResponseHandler;

class AccountBindPhoneVerifyBindHandler extends AccountBindPhoneResponseHandler {
    final AccountBindPhoneVerifyActivity activity;

    AccountBindPhoneVerifyBindHandler(AccountBindPhoneVerifyActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("AccountBindPhoneVerifyActivity", errCode, errMsg);

        // 15003 is matched first and always shows the fixed text below, whatever the server sent.
        // Every other code goes through isValidId, which picks between the server message and
        // system_request_fail.
        switch(errCode){
            case 15003:
                // sms err
                AccountBindPhoneVerifyActivity.showBindError(activity, "验证码错误");
                break;
            default:
                if(ApiUtils.isValidId(errCode)){
                    AccountBindPhoneVerifyActivity.showBindError(activity, errMsg);
                }else{
                    AccountBindPhoneVerifyActivity.showBindErrorRes(activity, R.string.system_request_fail);
                }
        }
    }

    @Override
    public void onSuccess(AccountBindPhoneResponse response) {
        activity.onBindPhoneSuccess(response);
    }
}
