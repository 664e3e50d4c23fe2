/*
 * Connects the pull-to-refresh ScrollView to UserInfoEditFragment, so that every pull gesture
 * calls the fragment's refreshUserInfo to reload the current user's info.
 */
package com.dalbemex.tqapp.ui.user;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final UserInfoEditFragment fragment;

    PullRefreshListener(UserInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.refreshUserInfo();
    }
}
