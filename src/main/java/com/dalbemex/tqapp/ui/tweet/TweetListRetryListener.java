/*
 * Restarts tweet loading: any click on the attached view calls dataLoadingStart on the fragment.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.view.View;

/**
 * 点击后开始加载数据
 */
class TweetListRetryListener implements View.OnClickListener {

	final TweetListFragment fragment;

	TweetListRetryListener(TweetListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dataLoadingStart();
	}
}
