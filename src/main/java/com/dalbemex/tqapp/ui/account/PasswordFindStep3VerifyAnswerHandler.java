/*
 * Handles the reply to the answer check on recovery step 3. After the base callback's handling,
 * errors are logged: 2201 restarts recovery, other errors are shown on the activity, and success
 * hands the response to onRequestSuccess.
 */
package com.dalbemex.tqapp.ui.account;

import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.accounts.EventPasswordFindState;
import com.dalbemex.tqapp.modules.accounts.PasswordFindVerifyAnswerCallback;
import com.dalbemex.tqapp.modules.accounts.PasswordFindVerifyAnswerResponse;

class PasswordFindStep3VerifyAnswerHandler extends PasswordFindVerifyAnswerCallback {
    final PasswordFindStep3VerifyAnswerActivity activity;

    PasswordFindStep3VerifyAnswerHandler(PasswordFindStep3VerifyAnswerActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        super.onError(errorCode, errorMessage);

        CrashHandler.logError("PasswordFindStep3VerifyAnswerActivity", errorCode, errorMessage);
        // 2201 shows the generic failure, publishes EventPasswordFindState 0 with this activity's
        // name as the source, and opens step 1; this handler does not call finish. Other codes go
        // through isValidId: accepted ones show the server message, and the rest show
        // system_request_fail.
        if(errorCode==2201){
            PasswordFindStep3VerifyAnswerActivity.showErrorRes(activity, R.string.system_request_fail);
            EventPasswordFindState.publish("PasswordFindStep3VerifyAnswerActivity", 0);
            PasswordFindStep1Activity.showActivity(activity);
        }else if(ApiUtils.isValidId(errorCode)){
            PasswordFindStep3VerifyAnswerActivity.showError(activity, errorMessage);
        }else{
            PasswordFindStep3VerifyAnswerActivity.showErrorRes(activity, R.string.system_request_fail);
        }
    }

    @Override
    public void onSuccess(PasswordFindVerifyAnswerResponse response) {
        super.onSuccess(response);
        activity.onRequestSuccess(response);
    }
}
