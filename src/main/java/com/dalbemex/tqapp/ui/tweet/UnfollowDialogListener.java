/*
 * Dialog item listener where only index 0 calls the view's removeFollowing; any other index,
 * including negative button codes, does nothing.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.DialogInterface;

class UnfollowDialogListener implements DialogInterface.OnClickListener {

    final TweetContentView view;

    UnfollowDialogListener(TweetContentView theView) {

        view = theView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0:
            view.removeFollowing();
            break;
        default:
            break;
        }
    }
}
