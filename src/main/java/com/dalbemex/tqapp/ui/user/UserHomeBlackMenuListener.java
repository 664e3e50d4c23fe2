/*
 * Handles the more-options menu on a user's home page in the variant that offers unfollow, block
 * and report. It maps each item index to the matching UserHomeActivity action.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.DialogInterface;

class UserHomeBlackMenuListener implements DialogInterface.OnClickListener {
    final UserHomeActivity activity;

    UserHomeBlackMenuListener(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int menuIndex) {
        // Indices outside 0 to 2 are ignored, and the order here must match the menu's items.
        switch (menuIndex) {
            case 0: //取消关注
                activity.removeFollowing();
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
