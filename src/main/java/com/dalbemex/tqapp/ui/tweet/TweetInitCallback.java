/*
 * Completes the first tweet list request for TweetListFragment: an error is logged and reported
 * through dataInitializeFailure, while success calls dataInitializeCompletion before
 * contentDisplay with -2, the value the refresh callback also passes, not the -1 of
 * TweetLoadCallback.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.tweets.TweetGetListCallback;
import com.dalbemex.tqapp.modules.tweets.TweetGetListResponse;

class TweetInitCallback extends TweetGetListCallback {

	final TweetListFragment fragment;

	TweetInitCallback(TweetListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int resultCode, String resultMsg) {
		CrashHandler.logError("TweetListFragment", resultCode, resultMsg);

		fragment.dataInitializeFailure();
	}

	@Override
	public void onSuccess(TweetGetListResponse data) {
		fragment.dataInitializeCompletion();

		fragment.contentDisplay(data, -2 );
	}
}
