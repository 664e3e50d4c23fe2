/*
 * One page of comments from the list call, added to whatever ListResponse holds.
 */
package com.dalbemex.tqapp.modules.comments;

import com.dalbemex.tqapi.ListResponse;

import java.util.ArrayList;

public class CommentGetListResponse extends ListResponse {
    //当前页中的评论数据
    private ArrayList<CommentInfo> comments = new ArrayList<CommentInfo>();

    /**
     * Returns the list itself rather than a copy, so a caller's edits change this response.
     */
    public ArrayList<CommentInfo> getComments() {
        return this.comments;
    }

}
