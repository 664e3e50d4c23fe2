/*
 * Dialog button listener that unblocks one user. On click it asks the fragment to remove userId
 * from the logged-in user's blacklist and passes the row position along.
 */
package com.dalbemex.tqapp.ui.friend;

import android.content.DialogInterface;

import com.dalbemex.tqapp.modules.auths.LoginService;

/**
 * 取消用户黑名单。
 */
class RemoveBlackUserClickListener implements DialogInterface.OnClickListener {
    final BlackUsersFragment fragment;
    final long userId;
    final int position;

    RemoveBlackUserClickListener(BlackUsersFragment fragment, long userId,
                                 int position) {
        this.fragment = fragment;
        this.userId = userId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The owner id is read when the button is clicked, not when the dialog was built.
        fragment.removeBlackUser(LoginService.getUserId(), userId, position);
    }
}
