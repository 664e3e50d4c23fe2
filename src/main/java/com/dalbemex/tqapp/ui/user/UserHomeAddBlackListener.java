package com.dalbemex.tqapp.ui.user;

import com.dalbemex.common.bean.TaskCallback;

/**
 * When adding the user to the blacklist completes, UserHomeActivity reloads its data through
 * dataUpdate.
 */
class UserHomeAddBlackListener extends TaskCallback {
    final UserHomeActivity activity;

    UserHomeAddBlackListener(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.dataUpdate();
    }
}
