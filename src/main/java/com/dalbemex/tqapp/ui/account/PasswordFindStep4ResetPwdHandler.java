package com.dalbemex.tqapp.ui.account;

import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.accounts.EventPasswordFindState;
import com.dalbemex.tqapp.modules.accounts.PasswordFindResetPwdCallback;
import com.dalbemex.tqapp.modules.accounts.PasswordFindResetPwdResponse;

/**
 * Result of the final reset request for PasswordFindStep4ResetPwdActivity.
 */
class PasswordFindStep4ResetPwdHandler extends PasswordFindResetPwdCallback {
    final PasswordFindStep4ResetPwdActivity activity;

    PasswordFindStep4ResetPwdHandler(PasswordFindStep4ResetPwdActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        super.onError(errorCode, errorMessage);

        CrashHandler.logError(PasswordFindStep4ResetPwdActivity.LOG_TAG, errorCode, errorMessage);
        // As in step 3, 2201 sends the user back to step 1 after publishing state 0 under the
        // activity's log tag. This step is not on the bus, so it closes itself.
        if(errorCode==2201){
            PasswordFindStep4ResetPwdActivity.showErrorRes(activity, R.string.system_request_fail);
            EventPasswordFindState.publish(PasswordFindStep4ResetPwdActivity.LOG_TAG, 0);
            activity.finish();
            PasswordFindStep1Activity.showActivity(activity);
        }else if(ApiUtils.isValidId(errorCode)){
            PasswordFindStep4ResetPwdActivity.showError(activity, errorMessage);
        }else{
            PasswordFindStep4ResetPwdActivity.showErrorRes(activity, R.string.system_request_fail);
        }
    }

    @Override
    public void onSuccess(PasswordFindResetPwdResponse response) {
        super.onSuccess(response);
        // onResetSuccess dismisses the dialog, closes the screen and opens login.
        activity.onResetSuccess(response);
    }
}
