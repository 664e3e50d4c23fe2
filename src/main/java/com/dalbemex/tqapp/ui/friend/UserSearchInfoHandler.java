/*
 * Routes the user lookup result to UserSearchActivity. A success passes the response to
 * onUserInfoGetSuccess, and errors are logged, then passed to onUserInfoGetError. Which message
 * reaches the screen depends on the error code, as noted in onError.
 */
package com.dalbemex.tqapp.ui.friend;

import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.users.UserInfoGetResponse;
import com.dalbemex.tqapp.modules.users.UserInfoGetResponseHandler;

class UserSearchInfoHandler extends UserInfoGetResponseHandler {
    final UserSearchActivity activity;

    UserSearchInfoHandler(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("UserSearchActivity.UserInfoGetHandler", errCode, errMsg);
        // The error text is shown only when errCode passes isValidId; otherwise the generic
        // failure message is used.
        if(ApiUtils.isValidId(errCode))
            activity.onUserInfoGetError(errMsg);
        else
            activity.onUserInfoGetError(null);
    }

    @Override
    public void onSuccess(UserInfoGetResponse respData) {
        activity.onUserInfoGetSuccess(respData);
    }
}
