package com.dalbemex.tqapp.ui.user;

import com.dalbemex.common.bean.TaskCallback;

/**
 * When the task completes, UserHomeActivity reloads its data through dataUpdate.
 */
class UserHomeUpdateListenerF extends TaskCallback {
    final UserHomeActivity activity;

    UserHomeUpdateListenerF(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.dataUpdate();
    }
}
