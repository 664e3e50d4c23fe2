/*
 * Parses the comment-delete reply into CommentDeleteResponse by passing that class to the JSON
 * handler base.
 */
package com.dalbemex.tqapp.modules.comments;

import com.dalbemex.tqapi.JsonResponseHandler;

public class CommentDeleteCallback extends JsonResponseHandler<CommentDeleteResponse> {
    public CommentDeleteCallback() {
        super(CommentDeleteResponse.class);
    }

}
