/*
 * Null-tolerant reads of a CommentInfo: a null comment gives false for ownership, -1 for the id
 * and an empty string for the text.
 */
package com.dalbemex.tqapp.modules.comments;

import com.dalbemex.tqapp.modules.auths.LoginService;

public final class CommentInfoUtils {

    public static boolean isCommentOwnedByLoginUser(CommentInfo commentInfo) {
        return commentInfo != null ? LoginService.isLoginUser(commentInfo.getUser()) : false;
    }

    public static long getCommentId(CommentInfo commentInfo) {
        return commentInfo != null ? commentInfo.getId() : -1;
    }

    public static String getCommentText(CommentInfo commentInfo) {
        return commentInfo != null ? commentInfo.getText() : "";
    }

}
