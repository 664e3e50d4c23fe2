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
    public void onError(int requestCode, String strErrorName) {
        CrashHandler.logError("UserSearchActivity.UserInfoGetHandler", requestCode, strErrorName);
        // The error text is shown only when requestCode passes isValidId; otherwise the generic
        // failure message is used.
        if(ApiUtils.isValidId(requestCode))
            activity.onUserInfoGetError(strErrorName);
        else
            activity.onUserInfoGetError(null);
    }

    @Override
    public void onSuccess(UserInfoGetResponse respData) {
        activity.onUserInfoGetSuccess(respData);
    }
}
