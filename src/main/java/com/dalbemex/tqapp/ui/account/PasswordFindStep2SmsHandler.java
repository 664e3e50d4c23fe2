/*
 * Handles the SMS code reply on password recovery step 2, where only errors change the screen.
 * They are logged and shown through showSmsError or showSmsErrorRes, which are distinct from the
 * showError helpers that the verify handler uses.
 */
package com.dalbemex.tqapp.ui.account;

import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeCallback;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeResponse;

// 发送短信响应
class PasswordFindStep2SmsHandler extends SmsVerifyCodeCallback {
    final PasswordFindStep2Activity activity;

    PasswordFindStep2SmsHandler(PasswordFindStep2Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("PasswordFindStep2Activity.RegistForPhoneHandler", errCode, errMsg);

        // 13101 shows the server message without the isValidId check. Other codes show it only
        // when isValidId accepts them, and system_request_fail otherwise.
        switch(errCode){
            case 13101:
                PasswordFindStep2Activity.showSmsError(activity, errMsg);
                break;
            default:
                if(ApiUtils.isValidId(errCode)){
                    PasswordFindStep2Activity.showSmsError(activity, errMsg);
                }else{
                    PasswordFindStep2Activity.showSmsErrorRes(activity, R.string.system_request_fail);
                }
                break;
        }
    }

    @Override
    public void onSuccess(SmsVerifyCodeResponse response) {
        // 不处理
    }
}
