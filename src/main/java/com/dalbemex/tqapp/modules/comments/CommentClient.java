/*
 * Sends the comment list, create, reply and delete calls through the shared ApiClient, each to a
 * path made by putting this instance's prefix in front of a fixed operation name. Each method
 * passes its request and callback to executeAsync and returns true once that call returns without
 * throwing. A thrown exception goes to CrashHandler and makes the method return false. The
 * server's answer arrives later through the callback, not through the return value.
 */
package com.dalbemex.tqapp.modules.comments;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.api.ApiClient;

public class CommentClient {
    /**
     * The constructor replaces this empty default, so a null argument produces paths that begin
     * with "null".
     */
    private String prefix = "";

    public CommentClient(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Joins the two strings with no separator, so prefix "api/" and name "comment_list" give
     * "api/comment_list"; any slash must already be in the prefix.
     */
    protected String buildPath(String name) {
        return prefix + name;
    }

    /**
     * 获取评论列表
     */
    public boolean getCommentList(CommentGetListRequest request, CommentGetListCallback handler) {
        boolean result = false;
        // request must not be null: its getters run here, before the try.
        LogHelper.debugFormat("CommentClient", "getCommentList(count=%d, action=%d, cursor=%d, objectid=%s)"
                , request.getCount(), request.getAction(), request.getCursor(), request.getObjectid());

        try {
            // A true result only means the request was handed off without an exception; the
            // server's success or failure reaches the handler.
            ApiClient.getInstance().executeAsync(buildPath("comment_list"), request, handler);
            result = true;
        } catch (Exception ex) {
            CrashHandler.reportError("CommentClient.getCommentList", ex);
        }

        return result;
    }

    /**
     * 创建评论
     */
    public boolean createComment(CommentCreateRequest request, CommentCreateCallback handler) {
        boolean result = false;

        try {
            ApiClient.getInstance().executeAsync(buildPath("comment_create"), request, handler);
            result = true;
        } catch (Exception ex) {
            CrashHandler.reportError("CommentClient.commentCreate", ex);
        }

        return result;
    }

    /**
     * 回复评论
     */
    public boolean replyComment(CommentReplyRequest request, CommentReplyCallback handler) {
        boolean result = false;
        try {
            // Replies use their own comment_reply path, but CommentReplyCallback parses the reply
            // as CommentCreateResponse.
            ApiClient.getInstance().executeAsync(buildPath("comment_reply"), request, handler);
            result = true;
        } catch (Exception ex) {
            CrashHandler.reportError("CommentClient.commentReply", ex);
        }
        return result;
    }

    /**
     * 删除评论
     */
    public boolean deleteComment(CommentDeleteRequest request, CommentDeleteCallback handler) {
        boolean result = false;
        try {
            ApiClient.getInstance().executeAsync(buildPath("comment_delete"), request, handler);
            result = true;
        } catch (Exception ex) {
            CrashHandler.reportError("CommentClient.deleteComment", ex);
        }
        return result;
    }
}
