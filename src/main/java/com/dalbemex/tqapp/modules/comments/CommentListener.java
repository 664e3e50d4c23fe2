/*
 * Receives a list of comments whenever comment data is delivered.
 */
package com.dalbemex.tqapp.modules.comments;

import java.util.List;

/**
 * 评论数据监听
 */
public interface CommentListener {

    public void onComments(List<CommentInfo> comments);

}
