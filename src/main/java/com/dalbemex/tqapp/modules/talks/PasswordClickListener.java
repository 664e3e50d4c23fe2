/*
 * Positive-button handler for the room password dialog. An empty entry shows a hint and leaves the
 * dialog open; any other text retries joining the room with it as the password, then closes the
 * dialog.
 */
package com.dalbemex.tqapp.modules.talks;

import android.content.Context;
import android.view.View;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;
import com.dalbemex.tqapp.widget.ConfirmDialog;

final class PasswordClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final Context context;
    final RoomInfo info;

    PasswordClickListener(ConfirmDialog dialog, Context context, RoomInfo info) {
        this.dialog = dialog;
        this.context = context;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        String input = this.dialog.getInputText();
        if (input.equals("") || input == null) {
            ToastUtils.showToastRes(this.context, R.string.room_hint_input_pwd);
        } else {
            // joinRoom starts a fresh request with its own progress dialog and CallRoomCallback,
            // so a wrong password comes back through handleRoomError again.
            TalkCallHelper.joinRoom(this.context, this.info, input);
            dialog.dismiss();
        }
    }
}
