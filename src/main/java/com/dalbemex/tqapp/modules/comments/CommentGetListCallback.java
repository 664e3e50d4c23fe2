/*
 * Parses the comment-list reply into CommentGetListResponse by passing that class to the JSON
 * handler base.
 */
package com.dalbemex.tqapp.modules.comments;

import com.dalbemex.tqapi.JsonResponseHandler;

public class CommentGetListCallback extends JsonResponseHandler<CommentGetListResponse> {
    public CommentGetListCallback() {
        super(CommentGetListResponse.class);
    }
}
