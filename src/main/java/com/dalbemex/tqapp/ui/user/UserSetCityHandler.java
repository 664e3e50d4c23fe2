/*
 * Receives the reply to a city update for UserSetCityFragment. Both paths close the progress
 * dialog and finish the fragment, and only success shows a confirmation toast after passing the
 * new user to the shared success handler.
 */
package com.dalbemex.tqapp.ui.user;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateCallback;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateResponse;

class UserSetCityHandler extends UserInfoUpdateCallback {
    final UserSetCityFragment fragment;

    UserSetCityHandler(UserSetCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        UserInfoEditFragment.onUserInfoUpdateFailure(fragment.getContext(), errorCode, errorMsg);
        fragment.progressDialog.dismissProgress();
        // The screen closes on error as well, so the user has to reopen it to try again.
        fragment.finish();
    }

    @Override
    public void onSuccess(UserInfoUpdateResponse data) {
        UserInfoEditFragment.onUserInfoUpdateSuccess(fragment.getContext(), data.getUser());
        fragment.progressDialog.dismissProgress();
        ToastUtils.showFragmentToastRes(fragment, R.string.user_info_city_change_success);
        fragment.finish();
    }
}
