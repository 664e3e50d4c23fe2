/*
 * Comment-creation callback that holds its editor but overrides nothing, so CommentCreateCallback
 * handles every response.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.tqapp.modules.comments.CommentCreateCallback;

class CommentCreateHandler extends CommentCreateCallback {

    final TweetCommentInputEditor editor;

    CommentCreateHandler(TweetCommentInputEditor theEditor) {
        editor = theEditor;
    }

}
