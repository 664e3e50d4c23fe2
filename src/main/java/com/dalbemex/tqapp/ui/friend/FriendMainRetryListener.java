/*
 * Click listener for the friend adapter's error row; a tap restarts next-page loading through the
 * fragment's dataLoadingStart.
 */
package com.dalbemex.tqapp.ui.friend;

import android.view.View;

class FriendMainRetryListener implements View.OnClickListener {
    final FriendMainFragment fragment;

    FriendMainRetryListener(FriendMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dataLoadingStart();
    }
}
