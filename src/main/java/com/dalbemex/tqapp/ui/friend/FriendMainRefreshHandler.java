/*
 * Receives the first-page refresh that FriendMainFragment sends on each resume. A failure is
 * logged and reported through dataRefreshError. A success runs the base callback, ends the refresh
 * state, then shows the response with update mode -2, the same as initialization.
 */
package com.dalbemex.tqapp.ui.friend;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.friends.FriendGetListResponse;
import com.dalbemex.tqapp.modules.friends.FriendListCallback;

class FriendMainRefreshHandler extends FriendListCallback {
    final FriendMainFragment fragment;

    FriendMainRefreshHandler(FriendMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("FriendMainFragment.dataRefreshHandler", errCode, errMsg);
        fragment.dataRefreshError();
    }

    @Override
    public void onSuccess(FriendGetListResponse respData) {
        super.onSuccess(respData);
        fragment.dataRefreshCompletion();
        fragment.contentDisplay(respData, -2);
    }
}
