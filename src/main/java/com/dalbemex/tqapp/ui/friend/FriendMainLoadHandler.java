/*
 * Receives next-page friend responses for FriendMainFragment. Errors are logged and end loading
 * with an error. A success runs the base callback, ends loading, then shows the page through
 * contentDisplay with update mode -1.
 */
package com.dalbemex.tqapp.ui.friend;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.friends.FriendGetListResponse;
import com.dalbemex.tqapp.modules.friends.FriendListCallback;

class FriendMainLoadHandler extends FriendListCallback {
    final FriendMainFragment fragment;

    FriendMainLoadHandler(FriendMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("FriendMainFragment.dataLoadingHandler", errCode, errMsg);
        fragment.dataLoadingError();
    }

    @Override
    public void onSuccess(FriendGetListResponse respData) {
        super.onSuccess(respData);
        fragment.dataLoadingCompletion();
        fragment.contentDisplay(respData, -1);
    }
}
