/*
 * Paged comment-list request: count, action and cursor go to ListRequest, and objectid names the
 * object whose comments are listed.
 */
package com.dalbemex.tqapp.modules.comments;

import com.dalbemex.tqapi.ListRequest;

public class CommentGetListRequest extends ListRequest {
    //评论哪个对象
    private String objectid;

    /**
     * Leaves objectid null, and CommentClient's debug log then prints it as "null".
     */
    public CommentGetListRequest() {
    }

    public CommentGetListRequest(int count, short action, long cursor, String objectid) {
        super(count, action, cursor);
        this.objectid = objectid;
    }

    /**
     * 评论对目标ID
     */
    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }
}
