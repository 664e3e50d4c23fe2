/*
 * A create request plus the id of the comment being replied to; that id stays 0 until it is set.
 */
package com.dalbemex.tqapp.modules.comments;

public class CommentReplyRequest extends CommentCreateRequest {
    //回复评论ID
    private long reply_comment_id;

    /**
     * 回复评论ID
     */
    public long getReply_comment_id() {
        return reply_comment_id;
    }

    public void setReply_comment_id(long reply_comment_id) {
        this.reply_comment_id = reply_comment_id;
    }
}
