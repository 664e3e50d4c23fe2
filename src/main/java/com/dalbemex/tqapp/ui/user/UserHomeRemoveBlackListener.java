package com.dalbemex.tqapp.ui.user;

import com.dalbemex.common.bean.TaskCallback;

/**
 * When removing the user from the blacklist completes, UserHomeActivity reloads its data through
 * dataUpdate.
 */
class UserHomeRemoveBlackListener extends TaskCallback {
    final UserHomeActivity activity;

    UserHomeRemoveBlackListener(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.dataUpdate();
    }
}
