package com.dalbemex.tqapp.ui.user;

import com.dalbemex.common.bean.TaskCallback;

/**
 * When the task completes, UserHomeActivity reloads its data through dataUpdate.
 */
class UserHomeUpdateListenerG extends TaskCallback {
    final UserHomeActivity activity;

    UserHomeUpdateListenerG(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.dataUpdate();
    }
}
