/*
 * A comment plus an optional reply_comment that holds the base data of the comment it answers;
 * that field stays null until it is set.
 */
package com.dalbemex.tqapp.modules.comments;

public class CommentInfo extends CommentBaseInfo {

    //回复的评论
    private CommentBaseInfo reply_comment;

    public CommentBaseInfo getReply_comment() {
        return reply_comment;
    }

    public void setReply_comment(CommentBaseInfo reply_comment) {
        this.reply_comment = reply_comment;
    }
}
