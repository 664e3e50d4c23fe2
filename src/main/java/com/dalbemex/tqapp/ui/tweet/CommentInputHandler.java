package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.tqapp.modules.comments.CommentCreateCallback;

/**
 * Adds no overrides. All callback behaviour comes from CommentCreateCallback.
 */
class CommentInputHandler extends CommentCreateCallback {

    final TweetCommentInputEditor editor;

    CommentInputHandler(TweetCommentInputEditor theEditor) {
        editor = theEditor;
    }

}
