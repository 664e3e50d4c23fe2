/*
 * Callback for the first comments load: an error is logged and ends initialization as a failure,
 * while a response completes initialization and goes to handleComments with -2, the same value the
 * refresh handler passes.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.comments.CommentGetListCallback;
import com.dalbemex.tqapp.modules.comments.CommentGetListResponse;

class CommentsInitHandler extends CommentGetListCallback {

    final TweetDetailFragment fragment;

    CommentsInitHandler(TweetDetailFragment theFragment) {
        fragment = theFragment;
    }

    @Override
    public void onError(int errorCode, String errorDesc) {
        CrashHandler.logError("TweetDetailFragment", errorCode, errorDesc);
        fragment.dataInitializeFailure();
    }

    @Override
    public void onSuccess(CommentGetListResponse response) {
        // Completion is signalled before the comments are handled.
        fragment.dataInitializeCompletion();
        fragment.handleComments(response, -2);
    }
}
