/*
 * Hands each pull-to-refresh gesture on the fragment's scroll view on to
 * TestPullRefreshFragment.executeRefresh.
 */
package com.dalbemex.tqapp.test;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final TestPullRefreshFragment fragment;

    RefreshListener(TestPullRefreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.executeRefresh();
    }
}
