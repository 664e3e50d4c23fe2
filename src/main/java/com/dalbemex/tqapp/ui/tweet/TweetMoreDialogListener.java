package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.content.DialogInterface;

import com.dalbemex.tqapp.modules.friends.FriendManager;
import com.dalbemex.tqapp.modules.tweets.TweetHelper;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.ui.helps.ReportActivity;

class TweetMoreDialogListener implements DialogInterface.OnClickListener {

    final TweetContentView view;
    final Context context;
    final long tweetId;

    TweetMoreDialogListener(TweetContentView theView, Context theContext, long theTweetId) {

        view = theView;
        context = theContext;
        tweetId = theTweetId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the item position and must match the item order in the dialog.
        switch (which) {
        case 0://0:关注;1:举报
            // Follows the tweet's author. The stored tweetId travels along.
            FriendManager.addFollowing(context, tweetId, UserInfoHelper.getUserId(view.data.getUser()));
            break;
        case 1:
            // The report uses the id from view.data, not the stored tweetId.
            ReportActivity.showTweet(context, "TweetAudioView", TweetHelper.getTweetId(view.data));
            break;
        default:
            break;
        }
    }
}
