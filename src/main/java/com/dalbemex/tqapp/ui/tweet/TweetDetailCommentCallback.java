/*
 * Receives the outcome of a comment delete request made from TweetDetailFragment. Errors are
 * logged through CrashHandler and then shown to the user as a toast on the fragment's context.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.comments.CommentDeleteCallback;
import com.dalbemex.tqapp.modules.comments.CommentDeleteResponse;

/**
 * 删除一个评论的回调
 */
class TweetDetailCommentCallback extends CommentDeleteCallback {

	final TweetDetailFragment fragment;

	TweetDetailCommentCallback(TweetDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int resultCode, String resultMsg) {
		CrashHandler.logError("TweetDetailFragment", resultCode, resultMsg);

		// A code that ApiUtils.isValidId accepts shows the server's own message; any other code
		// shows the generic system_request_fail text.
		if (ApiUtils.isValidId(resultCode)) {
			ToastUtils.showToastText(fragment.getContext(), resultMsg);
		} else {
			ToastUtils.showToastRes(fragment.getContext(), R.string.system_request_fail);
		}
	}

	@Override
	public void onSuccess(CommentDeleteResponse data) {

	}
}
