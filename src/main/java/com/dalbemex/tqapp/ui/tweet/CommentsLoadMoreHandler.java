/*
 * Callback for loading the next page of comments: an error is logged and ends loading through
 * dataLoadingError, while a response completes loading and goes to handleComments with -1, unlike
 * the -2 used by the initial load and refresh.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.comments.CommentGetListCallback;
import com.dalbemex.tqapp.modules.comments.CommentGetListResponse;

class CommentsLoadMoreHandler extends CommentGetListCallback {

    final TweetDetailFragment fragment;

    CommentsLoadMoreHandler(TweetDetailFragment theFragment) {
        fragment = theFragment;
    }

    @Override
    public void onError(int errorCode, String errorDesc) {
        CrashHandler.logError("TweetDetailFragment", errorCode, errorDesc);
        fragment.dataLoadingError();
    }

    @Override
    public void onSuccess(CommentGetListResponse response) {
        fragment.dataLoadingCompletion();
        fragment.handleComments(response, -1);
    }
}
