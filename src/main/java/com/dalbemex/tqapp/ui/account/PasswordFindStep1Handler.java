/*
 * Handles the reply to starting password recovery on step 1. Errors are logged with CrashHandler
 * and shown on PasswordFindStep1Activity, and success calls onRequestSuccess, which receives no
 * response data.
 */
package com.dalbemex.tqapp.ui.account;

import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.accounts.PasswordFindStartCallback;
import com.dalbemex.tqapp.modules.accounts.PasswordFindStartResponse;

class PasswordFindStep1Handler extends PasswordFindStartCallback {
    final PasswordFindStep1Activity activity;

    PasswordFindStep1Handler(PasswordFindStep1Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("PasswordFindStep1Activity", errCode, errMsg);
        // isValidId picks between the server's errMsg and the generic system_request_fail text.
        if(ApiUtils.isValidId(errCode)) {
            PasswordFindStep1Activity.showError(activity, errMsg);
        }else{
            PasswordFindStep1Activity.showErrorRes(activity, R.string.system_request_fail);
        }
    }

    @Override
    public void onSuccess(PasswordFindStartResponse response) {
        activity.onRequestSuccess();
    }
}
