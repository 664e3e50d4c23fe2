/*
 * Finishes a gender update started by SexEditDialog. A failure's status and message go to
 * UserInfoEditFragment's shared failure handler. On success the returned user goes to the
 * fragment's shared success handler and a confirmation toast is shown. Both outcomes dismiss the
 * progress dialog and then the edit dialog itself.
 */
package com.dalbemex.tqapp.ui.user;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateCallback;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateResponse;

class SexUpdateCallback extends UserInfoUpdateCallback {

    final SexEditDialog owner;

    SexUpdateCallback(SexEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int status, String errMsg) {
        UserInfoEditFragment.onUserInfoUpdateFailure(owner.hostContext, status, errMsg);
        owner.progressDialog.dismissProgress();
        owner.dismiss();
    }

    @Override
    public void onSuccess(UserInfoUpdateResponse response) {
        UserInfoEditFragment.onUserInfoUpdateSuccess(owner.hostContext, response.getUser());
        owner.progressDialog.dismissProgress();
        // The toast uses hostContext, the context the dialog was built with.
        ToastUtils.showToastRes(owner.hostContext, R.string.user_info_sex_change_success);
        owner.dismiss();
    }
}
