/*
 * Receives the reply to a nickname update for UserSetNameActivity. On success it passes the new
 * user to the shared handler, closes the dialog, toasts and finishes. On error it reports the
 * failure, closes the dialog and enables the save button again, so the user can edit the name and
 * retry.
 */
package com.dalbemex.tqapp.ui.user;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateCallback;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateResponse;

class UserSetNameHandler extends UserInfoUpdateCallback {
    final UserSetNameActivity activity;

    UserSetNameHandler(UserSetNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        UserInfoEditFragment.onUserInfoUpdateFailure(activity, errorCode, errorMsg);
        activity.progressDialog.dismissProgress();
        // Undoes the disabling done in onTitleButtonClick; without it the screen could not submit
        // again.
        ViewUtils.setEnabledState(activity.getTitleButton(), true);
    }

    @Override
    public void onSuccess(UserInfoUpdateResponse data) {
        UserInfoEditFragment.onUserInfoUpdateSuccess(activity, data.getUser());
        activity.progressDialog.dismissProgress();
        ToastUtils.showToastRes(activity, R.string.user_info_name_change_success);
        activity.finish();
    }
}
