/*
 * Dialog button listener that calls the activity's onBackPressedInternal on any button press;
 * which button was pressed is ignored.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.DialogInterface;

class BackPressedDialogListener implements DialogInterface.OnClickListener {

    final TweetPublishActivity activity;

    BackPressedDialogListener(TweetPublishActivity theActivity) {

        activity = theActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onBackPressedInternal();
    }
}
