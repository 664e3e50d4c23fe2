/*
 * Dialog listener that, on any button, sends a delete request for the view's tweet id and routes
 * the response to the view's deleteTweetHandler.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.DialogInterface;

import com.dalbemex.tqapp.modules.tweets.TweetHelper;
import com.dalbemex.tqapp.modules.tweets.TweetService;

class TweetDeleteConfirmListener implements DialogInterface.OnClickListener {

    final TweetContentView view;

    TweetDeleteConfirmListener(TweetContentView theView) {
        view = theView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TweetService.deleteTweet(TweetHelper.getTweetId(view.data), view.deleteTweetHandler);
    }
}
