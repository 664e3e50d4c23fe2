/*
 * Handles the pull-to-refresh request of the user list. An error is logged and reported as a
 * refresh error, and a success ends the refresh and displays the data with mode -2.
 */
package com.dalbemex.tqapp.ui.user;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.users.UserGetListResponse;
import com.dalbemex.tqapp.modules.users.UserGetListResponseHandler;

class UserListRefreshHandler extends UserGetListResponseHandler {
    final UserListFragment fragment;

    UserListRefreshHandler(UserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        CrashHandler.logError("UserListFragment.dataRefreshHandler", errorCode, errorMsg);
        fragment.dataRefreshError();
    }

    @Override
    public void onSuccess(UserGetListResponse data) {
        super.onSuccess(data);
        fragment.dataRefreshCompletion();
        fragment.contentDisplay(data, -2);
    }
}
