/*
 * Receives each next-page blacklist response for BlackUsersFragment. Errors are logged under the
 * dataLoadingHandler tag and end loading in an error state. A success ends loading, then shows the
 * page with update mode -1, unlike the -2 that the init and refresh handlers pass.
 */
package com.dalbemex.tqapp.ui.friend;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.friends.BlackGetListResponse;
import com.dalbemex.tqapp.modules.friends.BlackListCallback;

/**
 * 黑名单列表：下一页
 */
class BlackUsersLoadHandler extends BlackListCallback {
    final BlackUsersFragment fragment;

    BlackUsersLoadHandler(BlackUsersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("BlackUsersFragment.dataLoadingHandler", errCode, errMsg);
        fragment.dataLoadingError();
    }

    @Override
    public void onSuccess(BlackGetListResponse respData) {
        fragment.dataLoadingCompletion();
        fragment.contentDisplay(respData, -1);
    }
}
