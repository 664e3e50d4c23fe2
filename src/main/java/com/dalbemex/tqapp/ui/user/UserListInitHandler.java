/*
 * Handles the first page of the user-list request. An error is logged and reported as an
 * initialization failure; a success ends initialization and then displays the data with mode -2,
 * the same value the refresh handler passes.
 */
package com.dalbemex.tqapp.ui.user;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.users.UserGetListResponse;
import com.dalbemex.tqapp.modules.users.UserGetListResponseHandler;

class UserListInitHandler extends UserGetListResponseHandler {
    final UserListFragment fragment;

    UserListInitHandler(UserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        CrashHandler.logError("UserListFragment.dataInitializeHandler", errorCode, errorMsg);
        fragment.dataInitializeFailure();
    }

    @Override
    public void onSuccess(UserGetListResponse data) {
        // The base handler runs first, before the fragment is told.
        super.onSuccess(data);
        fragment.dataInitializeCompletion();
        fragment.contentDisplay(data, -2);
    }
}
