/*
 * Click listener given to the list fragment's error state; each click asks the fragment to show
 * loading and reload its data.
 */
package com.dalbemex.tqapp.base;

import android.view.View;

/**
 * 类描述：重试事件。
 */
class RetryClickListener implements View.OnClickListener {
    final AppListFragment fragment;

    RetryClickListener(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onDataInitializeFailureClickRetry();
    }
}
