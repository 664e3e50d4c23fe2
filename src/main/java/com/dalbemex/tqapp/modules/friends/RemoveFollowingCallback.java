/*
 * Handles the reply to an unfollow request sent by FriendManager.removeFollowing. It notifies the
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

final class RemoveFollowingCallback extends Int32ResponseHandler {
    final ResultCallback callback;
    final Context context;

    RemoveFollowingCallback(ResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onError(int ecode, String msg) {
        CrashHandler.logError("FriendService", ecode, msg);
        callback.onFailure();
        ToastUtils.showToastRes(context, R.string.friend_toast_remove_following_failure);
    }

    @Override
    public void onSuccess(Int32Response response) {
        // The reply value is not inspected, so every onSuccess is reported as success, unlike
        // AddFollowingCallback, which accepts only 0 or 1.
        callback.onSuccess();
        ToastUtils.showToastRes(context, R.string.friend_toast_remove_following_success);
    }

}
