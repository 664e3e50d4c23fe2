/*
 * Parses the comment-create reply into CommentCreateResponse by passing that class to the JSON
 * handler base.
 */
package com.dalbemex.tqapp.modules.comments;

import com.dalbemex.tqapi.JsonResponseHandler;

public class CommentCreateCallback extends JsonResponseHandler<CommentCreateResponse> {
    public CommentCreateCallback() {
        super(CommentCreateResponse.class);
    }
}
