/*
 * Handles the request for the next page of the user list. An error is logged and reported as a
 * loading error; a success ends loading and displays the data with mode -1, unlike the -2 used for
 * init and refresh.
 */
package com.dalbemex.tqapp.ui.user;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.users.UserGetListResponse;
import com.dalbemex.tqapp.modules.users.UserGetListResponseHandler;

class UserListLoadHandler extends UserGetListResponseHandler {
    final UserListFragment fragment;

    UserListLoadHandler(UserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        CrashHandler.logError("UserListFragment.dataLoadingHandler", errorCode, errorMsg);
        fragment.dataLoadingError();
    }

    @Override
    public void onSuccess(UserGetListResponse data) {
        super.onSuccess(data);
        fragment.dataLoadingCompletion();
        fragment.contentDisplay(data, -1);
    }
}
