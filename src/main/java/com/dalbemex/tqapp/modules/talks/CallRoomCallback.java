/*
 * Room counterpart of CallFriendCallback. It dismisses the progress dialog, then hands errors to
 * TalkCallHelper.handleRoomError and successes to handleCallRoomResponse. The room travels along
 * so a password retry or the wait screen can use it.
 */
package com.dalbemex.tqapp.modules.talks;

import android.content.Context;

import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;

final class CallRoomCallback extends TalkCallRoomCallback {
    final ProgressDialogHelper progressDialog;
    final Context context;
    final RoomInfo info;

    CallRoomCallback(ProgressDialogHelper progressDialog, Context context, RoomInfo info) {
        this.progressDialog = progressDialog;
        this.context = context;
        this.info = info;
    }

    @Override
    public void onError(int code, String message) {
        progressDialog.dismissProgress();
        TalkCallHelper.handleRoomError(context, code, message, info);
    }

    @Override
    public void onSuccess(TalkCallRoomResponse response) {
        progressDialog.dismissProgress();
        TalkCallHelper.handleCallRoomResponse(context, response, info);
    }
}
