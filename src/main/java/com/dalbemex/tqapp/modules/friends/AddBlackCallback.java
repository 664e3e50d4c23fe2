/*
 * Handles the reply to a block request sent by FriendManager.addBlack. A reply value of 0 or 1
 * counts as success; any other value, or an error, counts as failure. Each outcome notifies the
 * caller's ResultCallback and shows a matching toast on the stored context.
 */
package com.dalbemex.tqapp.modules.friends;

import android.content.Context;

import com.dalbemex.common.bean.ResultCallback;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapi.Int32Response;
import com.dalbemex.tqapi.Int32ResponseHandler;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;

final class AddBlackCallback extends Int32ResponseHandler {
    final Context context;
    final ResultCallback callback;

    AddBlackCallback(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onError(int ecode, String msg) {
        // Logged under the "FriendService" tag and reported to callback, followed by a fixed
        // failure toast.
        CrashHandler.logError("FriendService", ecode, msg);
        callback.onFailure();
        ToastUtils.showToastRes(context, R.string.friend_toast_add_black_failure);
    }

    @Override
    public void onSuccess(Int32Response response) {
        // The two values are treated the same. For example, a reply of 1 takes the success branch,
        // while 2 or -1 falls to default and is reported exactly like an error.
        switch (response.getValue()) {
        case 0:
        case 1:
            callback.onSuccess();
            ToastUtils.showToastRes(context, R.string.friend_toast_add_black_success);
            break;
        default:
            callback.onFailure();
            ToastUtils.showToastRes(context, R.string.friend_toast_add_black_failure);
        }
    }

}
