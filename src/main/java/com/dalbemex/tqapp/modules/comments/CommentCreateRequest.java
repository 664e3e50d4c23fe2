package com.dalbemex.tqapp.modules.comments;

import com.dalbemex.tqapi.DalbemexRequest;

/**
 * Request body for comment_create: the tweet id, the commenting user and the text.
 */
public class CommentCreateRequest extends DalbemexRequest {
    //评论的推文ID
    private long id;
    //评论人
    private long uid;
    //评论内容
    private String text;

    public long getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public String getText() {
        return text;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setText(String text) {
        this.text = text;
    }
}
