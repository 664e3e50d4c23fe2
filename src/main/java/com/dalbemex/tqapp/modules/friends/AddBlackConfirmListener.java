/*
 * Dialog listener that calls FriendManager.addBlack with the context, ids and callback captured at
 * construction. The dialog and the pressed button index are ignored, and showAddBlackDialog
 * attaches it only to the positive button.
 */
package com.dalbemex.tqapp.modules.friends;

import android.content.Context;
import android.content.DialogInterface;

import com.dalbemex.common.bean.ResultCallback;

final class AddBlackConfirmListener implements DialogInterface.OnClickListener {
    final Context context;
    final long uid;
    final long friendId;
    final ResultCallback callback;

    AddBlackConfirmListener(Context context, long uid, long friendId, ResultCallback callback) {
        this.context = context;
        this.uid = uid;
        this.friendId = friendId;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FriendManager.addBlack(context, uid, friendId, callback);
    }

}
