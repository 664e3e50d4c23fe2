/*
 * Handles the friend-list fetch that FriendMainFragment.onStart starts when a user logs in or
 * switches. Errors are logged and reported as an initialization failure. On success the base
 * callback runs first, then the fragment completes initialization and shows the response with
 * update mode -2.
 */
package com.dalbemex.tqapp.ui.friend;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.friends.FriendGetListResponse;
import com.dalbemex.tqapp.modules.friends.FriendListCallback;

/**
 * 刷新第一页好友列表。
 */
class FriendMainInitHandler extends FriendListCallback {
    final FriendMainFragment fragment;

    FriendMainInitHandler(FriendMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("FriendMainFragment.dataInitializeHandler", errCode, errMsg);
        fragment.dataInitializeFailure();
    }

    @Override
    public void onSuccess(FriendGetListResponse respData) {
        super.onSuccess(respData);
        fragment.dataInitializeCompletion();
        fragment.contentDisplay(respData, -2);
    }
}
