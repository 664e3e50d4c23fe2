/*
 * Parses a reply's result as CommentCreateResponse, the same type the create callback uses.
 */
package com.dalbemex.tqapp.modules.comments;

import com.dalbemex.tqapi.JsonResponseHandler;

public class CommentReplyCallback extends JsonResponseHandler<CommentCreateResponse> {
    public CommentReplyCallback() {
        super(CommentCreateResponse.class);
    }
}
