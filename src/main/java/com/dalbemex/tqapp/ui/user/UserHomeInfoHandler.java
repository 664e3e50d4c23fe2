/*
 * Receives the reply to the user-home info request for UserHomeActivity. On success it stores the
 * response on the activity and binds it, and on error it shows a toast chosen by the error code.
 * In both cases it then calls onRefreshComplete, so the refresh state always ends.
 */
package com.dalbemex.tqapp.ui.user;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.UserGetHomeInfoResponse;
import com.dalbemex.tqapp.modules.users.UserGetHomeInfoResponseHandler;

class UserHomeInfoHandler extends UserGetHomeInfoResponseHandler {
    final UserHomeActivity activity;

    UserHomeInfoHandler(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, final String errorMsg) {
        switch (errorCode) {
            // 13002 gets its own "user does not exist" message instead of the generic handling.
            case 13002:
                ToastUtils.showToastRes(activity, R.string.user_info_not_exists);
                break;
            default:
                // Codes that ApiUtils accepts as valid ids show the server's own message. Any
                // other code is logged through CrashHandler and shown as a generic request
                // failure.
                if (ApiUtils.isValidId(errorCode)) {
                    ToastUtils.showToastText(activity, errorMsg);
                } else {
                    CrashHandler.logError("UserHomeActivity", errorCode, errorMsg);
                    ToastUtils.showToastRes(activity, R.string.request_fail);
                }
                break;
        }
        activity.onRefreshComplete();
    }

    @Override
    public void onSuccess(final UserGetHomeInfoResponse data) {
        // The response has to be stored before bindData, which reads the activity's homeInfo.
        activity.homeInfo = data;
        activity.bindData();
        activity.onRefreshComplete();
    }
}
