package com.dalbemex.tqapp.ui.user;

import com.dalbemex.common.bean.TaskCallback;

/**
 * When unfollowing the user completes, UserHomeActivity reloads its data through
 * dataUpdate.
 */
class UserHomeRemoveFollowingListener extends TaskCallback {
    final UserHomeActivity activity;

    UserHomeRemoveFollowingListener(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.dataUpdate();
    }
}
