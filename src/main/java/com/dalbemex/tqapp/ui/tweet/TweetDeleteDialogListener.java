/*
 * Dialog item listener where only the first item, index 0, starts deletion through the view's
 * deleteTweet; every other index does nothing.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.DialogInterface;

class TweetDeleteDialogListener implements DialogInterface.OnClickListener {

    final TweetContentView view;

    TweetDeleteDialogListener(TweetContentView theView) {

        view = theView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0:
            view.deleteTweet();
            break;
        default:
            break;
        }
    }
}
