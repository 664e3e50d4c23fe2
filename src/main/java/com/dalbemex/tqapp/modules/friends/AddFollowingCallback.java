/*
 * Handles the reply to a follow request sent by FriendManager.addFollowingWithCallback. A reply
 * value of 0 or 1 is success and any other value is failure, and each result goes to the caller's
 * ResultCallback and a toast.
 */
package com.dalbemex.tqapp.modules.friends;

import android.content.Context;

import com.dalbemex.common.bean.ResultCallback;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapi.Int32Response;
import com.dalbemex.tqapi.Int32ResponseHandler;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;

final class AddFollowingCallback extends Int32ResponseHandler {
    final ResultCallback callback;
    final Context context;

    AddFollowingCallback(ResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onError(int ecode, String msg) {
        // Unlike the block and remove handlers, an error shows the msg text it received rather
        // than a fixed failure string.
        CrashHandler.logError("FriendService", ecode, msg);
        callback.onFailure();
        ToastUtils.showToastText(context, msg);
    }

    @Override
    public void onSuccess(Int32Response response) {
        switch (response.getValue()) {
        case 0:
        case 1:
            callback.onSuccess();
            ToastUtils.showToastRes(context, R.string.friend_toast_add_following_success);
            break;
        default:
            callback.onFailure();
            ToastUtils.showToastRes(context, R.string.friend_toast_add_following_failure);
        }
    }

}
