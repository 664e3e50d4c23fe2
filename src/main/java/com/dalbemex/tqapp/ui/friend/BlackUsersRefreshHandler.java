/*
 * Receives the blacklist refresh response for BlackUsersFragment. Errors are logged and put the
 * fragment in its refresh-error state. A success ends the refresh before the response is shown
 * with update mode -2, the same mode used for the first data.
 */
package com.dalbemex.tqapp.ui.friend;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.friends.BlackGetListResponse;
import com.dalbemex.tqapp.modules.friends.BlackListCallback;

/**
 * 黑名单列表：刷新
 */
class BlackUsersRefreshHandler extends BlackListCallback {
    final BlackUsersFragment fragment;

    BlackUsersRefreshHandler(BlackUsersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("BlackUsersFragment.dataRefreshHandler", errCode, errMsg);
        fragment.dataRefreshError();
    }

    @Override
    public void onSuccess(BlackGetListResponse respData) {
        fragment.dataRefreshCompletion();
        fragment.contentDisplay(respData, -2);
    }
}
