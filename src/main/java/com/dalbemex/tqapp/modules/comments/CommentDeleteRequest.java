/*
 * Request body for deleting one comment, which names the comment by numeric id and the object it
 * belongs to by string id.
 */
package com.dalbemex.tqapp.modules.comments;

import com.dalbemex.tqapi.DalbemexRequest;

public class CommentDeleteRequest extends DalbemexRequest {
    //要删除的comment
    private long comment_id;
    //谁的
    private String object_id;

    public long getComment_id() {
        return comment_id;
    }

    public String getObject_id() {
        return object_id;
    }

    /**
     * Until this is called the id stays 0, and object_id stays null.
     */
    public void setComment_id(long comment_id) {
        this.comment_id = comment_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }
}
