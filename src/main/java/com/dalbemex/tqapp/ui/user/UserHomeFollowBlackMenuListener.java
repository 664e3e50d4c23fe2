/*
 * Handles the user-home options menu in the variant that offers follow, block and report. Each
 * item index calls the matching UserHomeActivity action; other indices do nothing.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.DialogInterface;

class UserHomeFollowBlackMenuListener implements DialogInterface.OnClickListener {
    final UserHomeActivity activity;

    UserHomeFollowBlackMenuListener(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int menuIndex) {
        switch (menuIndex) {
            case 0: //关注
                activity.addFollowing();
                break;
            case 1: //拉黑
                activity.addBlack();
                break;
            case 2: //举报
                activity.reportUser();
                break;
        }
    }
}
