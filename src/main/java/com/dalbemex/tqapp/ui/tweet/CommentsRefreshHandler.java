/*
 * Callback for a comment refresh: an error is logged and ends the refresh through
 * dataRefreshError, while a response completes the refresh and goes to handleComments with -2, as
 * the initial load does.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.comments.CommentGetListCallback;
import com.dalbemex.tqapp.modules.comments.CommentGetListResponse;

class CommentsRefreshHandler extends CommentGetListCallback {

    final TweetDetailFragment fragment;

    CommentsRefreshHandler(TweetDetailFragment theFragment) {
        fragment = theFragment;
    }

    @Override
    public void onError(int errorCode, String errorDesc) {
        CrashHandler.logError("TweetDetailFragment", errorCode, errorDesc);
        fragment.dataRefreshError();
    }

    @Override
    public void onSuccess(CommentGetListResponse response) {
        // Completion is signalled before the comments are handled.
        fragment.dataRefreshCompletion();
        fragment.handleComments(response, -2);
    }
}
