/*
 * Receives the result of reloading the current user's info. On success the returned user is shown
 * in the fragment, passed to the fragment's shared success handler, and the pull-to-refresh
 * indicator is ended. On failure the status and message are logged through CrashHandler, a toast
 * is shown and the indicator is likewise ended.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.Context;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.UserGetMyInfoResponse;
import com.dalbemex.tqapp.modules.users.UserGetMyInfoResponseHandler;

class UserInfoRefreshCallback extends UserGetMyInfoResponseHandler {

    final UserInfoEditFragment fragment;
    final Context context;

    UserInfoRefreshCallback(UserInfoEditFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onError(int status, String errMsg) {
        CrashHandler.logError("UserInfoEditFragment.refreshUserInfo", status, errMsg);
        ToastUtils.showToastRes(context, R.string.system_request);

        // Ending the refresh here too keeps the pull indicator from staying active after a failed
        // request.
        fragment.pullRefreshView.onRefreshComplete();
    }

    @Override
    public void onSuccess(UserGetMyInfoResponse response) {
        fragment.displayContent(response.getUser());
        UserInfoEditFragment.onUserInfoUpdateSuccess(context, response.getUser());
        fragment.pullRefreshView.onRefreshComplete();
    }
}
