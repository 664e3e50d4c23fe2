/*
 * Receives the result of the first blacklist fetch for BlackUsersFragment. An error is logged and
 * reported as an initialization failure. A success first marks initialization complete, then shows
 * the response with update mode -2, the same mode the refresh handler passes.
 */
package com.dalbemex.tqapp.ui.friend;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.friends.BlackGetListResponse;
import com.dalbemex.tqapp.modules.friends.BlackListCallback;

/**
 * 黑名单列表：初始化数据
 */
class BlackUsersInitHandler extends BlackListCallback {
    final BlackUsersFragment fragment;

    BlackUsersInitHandler(BlackUsersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("BlackUsersFragment", errCode, errMsg);
        fragment.dataInitializeFailure();
    }

    @Override
    public void onSuccess(BlackGetListResponse respData) {
        fragment.dataInitializeCompletion();
        fragment.contentDisplay(respData, -2);
    }
}
