/*
 * Reply callback that reports failures through CrashHandler and a toast, and on success runs the
 * base handling before showing a fixed confirmation toast.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.modules.comments.CommentCreateResponse;
import com.dalbemex.tqapp.modules.comments.CommentReplyCallback;

class CommentReplyHandler extends CommentReplyCallback {

    final TweetCommentInputEditor editor;

    CommentReplyHandler(TweetCommentInputEditor theEditor) {
        editor = theEditor;
    }

    @Override
    public void onError(int errorCode, String errorDesc) {
        CrashHandler.logError("commentReply", errorCode, errorDesc);
        // When ApiUtils.isValidId accepts the error code, the server's errorDesc is shown as is;
        // otherwise the generic system_request_fail string is shown.
        if (ApiUtils.isValidId(errorCode)) {
            ToastUtils.showToastText(editor.getContext(), errorDesc);
        }
        else {
            ToastUtils.showToastRes(editor.getContext(), R.string.system_request_fail);
        }
    }

    @Override
    public void onSuccess(CommentCreateResponse response) {
        // The base onSuccess runs first, so its handling is done before the toast appears.
        super.onSuccess(response);
        ToastUtils.showToastText(editor.getContext(), "发布成功");
    }
}
