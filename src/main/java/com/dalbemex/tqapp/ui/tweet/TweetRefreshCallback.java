/*
 * Completes a tweet list refresh for TweetListFragment. Success calls dataRefreshCompletion and
 * then contentDisplay with -2, the same value the init callback passes. Errors, unlike in the init
 * and load callbacks, are first shown to the user as a toast, then logged and reported through
 * dataRefreshError.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.tweets.TweetGetListCallback;
import com.dalbemex.tqapp.modules.tweets.TweetGetListResponse;

/**
 * 刷新推文的回调
 */
class TweetRefreshCallback extends TweetGetListCallback {

	final TweetListFragment fragment;

	TweetRefreshCallback(TweetListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int resultCode, String resultMsg) {
		// Accepted codes show the server's message; all others show the generic failure text.
		if (ApiUtils.isValidId(resultCode)) {
			ToastUtils.showToastText(fragment.getActivity(), resultMsg);
		} else {
			ToastUtils.showToastRes(fragment.getActivity(), R.string.system_request_fail);
		}

		CrashHandler.logError("TweetListFragment", resultCode, resultMsg);
		fragment.dataRefreshError();
	}

	@Override
	public void onSuccess(TweetGetListResponse data) {
		fragment.dataRefreshCompletion();

		fragment.contentDisplay(data, -2);
	}
}
