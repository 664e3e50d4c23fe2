/*
 * Completes a tweet list loading request for TweetListFragment: errors are logged and reported
 * through dataLoadingError, and success calls dataLoadingCompletion first and then contentDisplay
 * with -1, unlike the -2 of the init and refresh callbacks.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.tweets.TweetGetListCallback;
import com.dalbemex.tqapp.modules.tweets.TweetGetListResponse;

/**
 * 推文加载回调
 */
class TweetLoadCallback extends TweetGetListCallback {

	final TweetListFragment fragment;

	TweetLoadCallback(TweetListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int resultCode, String resultMsg) {
		CrashHandler.logError("TweetListFragment", resultCode, resultMsg);

		fragment.dataLoadingError();
	}

	@Override
	public void onSuccess(TweetGetListResponse data) {
		fragment.dataLoadingCompletion();

		fragment.contentDisplay( data, -1);
	}
}
