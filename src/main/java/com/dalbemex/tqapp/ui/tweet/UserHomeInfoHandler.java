/*
 * Callback for a user's home info: success hands the response to the view's
 * showOptionsMenuByRelation, and errors become a toast.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.UserGetHomeInfoResponse;
import com.dalbemex.tqapp.modules.users.UserGetHomeInfoResponseHandler;

class UserHomeInfoHandler extends UserGetHomeInfoResponseHandler {

    final TweetContentView view;

    UserHomeInfoHandler(TweetContentView theView) {

        view = theView;
    }

    @Override
    public void onError(int errorCode, String errorDesc) {
        switch (errorCode) {
        // Code 13002 gets the user_info_not_exists string and is not logged.
        case 13002:
            ToastUtils.showToastRes(view.getContext(), R.string.user_info_not_exists);
            break;
        default:
            // Other codes that ApiUtils.isValidId accepts show errorDesc without logging; the rest
            // are logged through CrashHandler and show the generic request_fail string.
            if (ApiUtils.isValidId(errorCode)) {
                ToastUtils.showToastText(view.getContext(), errorDesc);
            }
            else {
                CrashHandler.logError("TweetAudioView", errorCode, errorDesc);
                ToastUtils.showToastRes(view.getContext(), R.string.request_fail);
            }
            break;
        }
    }

    @Override
    public void onSuccess(UserGetHomeInfoResponse response) {
        view.showOptionsMenuByRelation(response);
    }
}
