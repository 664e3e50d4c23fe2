/*
 * Finishes a birthday update started by BirthdayPickerDialog. A failure's status and message go to
 * UserInfoEditFragment's shared failure handler. On success the returned user is pushed into the
 * owner with updateUserInfo and a confirmation toast is shown.
 */
package com.dalbemex.tqapp.ui.user;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateCallback;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateResponse;

class BirthdayUpdateCallback extends UserInfoUpdateCallback {

    final BirthdayPickerDialog owner;

    BirthdayUpdateCallback(BirthdayPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int status, String errMsg) {
        UserInfoEditFragment.onUserInfoUpdateFailure(owner.getContext(), status, errMsg);
    }

    @Override
    public void onSuccess(UserInfoUpdateResponse response) {
        owner.updateUserInfo(response.getUser());
        ToastUtils.showToastRes(owner.getContext(), R.string.user_info_arg_change_success);
    }
}
