/*
 * Handles the user-home options menu in the variant that offers follow, unblock and report. It
 * maps each item index to a UserHomeActivity action, and unmatched indices are ignored.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.DialogInterface;

class UserHomeFollowMenuListener implements DialogInterface.OnClickListener {
    final UserHomeActivity activity;

    UserHomeFollowMenuListener(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int menuIndex) {
        switch (menuIndex) {
            case 0: //关注
                activity.addFollowing();
                break;
            case 1: //取消拉黑
                activity.removeBlack();
                break;
            case 2: //举报
                activity.reportUser();
                break;
        }
    }
}
