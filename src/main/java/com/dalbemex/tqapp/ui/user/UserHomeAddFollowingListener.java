package com.dalbemex.tqapp.ui.user;

import com.dalbemex.common.bean.TaskCallback;

/**
 * When following the user completes, UserHomeActivity reloads its data through
 * dataUpdate.
 */
class UserHomeAddFollowingListener extends TaskCallback {
    final UserHomeActivity activity;

    UserHomeAddFollowingListener(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.dataUpdate();
    }
}
