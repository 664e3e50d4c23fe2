/*
 * Handles the reply to an unblock request sent by FriendManager.removeBlack. It notifies the
 * caller's ResultCallback and shows a toast, and errors are logged under the FriendService tag and
 * reported as failure.
 */
package com.dalbemex.tqapp.modules.friends;

import android.content.Context;

import com.dalbemex.common.bean.ResultCallback;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapi.Int32Response;
import com.dalbemex.tqapi.Int32ResponseHandler;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;

final class RemoveBlackCallback extends Int32ResponseHandler {
    final ResultCallback callback;
    final Context context;

    RemoveBlackCallback(ResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onError(int ecode, String msg) {
        CrashHandler.logError("FriendService", ecode, msg);
        callback.onFailure();
        ToastUtils.showToastRes(context, R.string.friend_toast_remove_black_failure);
    }

    @Override
    public void onSuccess(Int32Response response) {
        // Any reply that reaches onSuccess counts as success, because the value is never read; the
        // add handlers, by contrast, accept only 0 or 1.
        callback.onSuccess();
        ToastUtils.showToastRes(context, R.string.friend_toast_remove_black_success);
    }

}
