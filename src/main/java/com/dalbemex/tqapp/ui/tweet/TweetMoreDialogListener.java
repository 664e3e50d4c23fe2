/*
 * Listener for a tweet's more-options dialog: index 0 adds a following through FriendManager,
 * index 1 opens ReportActivity for the view's tweet id, and other indexes are ignored.
 */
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
    /**
     * Passed as the first user id to addFollowing, ahead of the tweet author's id.
     */
    final long userId;

    TweetMoreDialogListener(TweetContentView theView, Context theContext, long theUserId) {

        view = theView;
        context = theContext;
        userId = theUserId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0://0:关注;1:举报
            // The logged-in user follows the tweet's author.
            FriendManager.addFollowing(context, userId, UserInfoHelper.getUserId(view.data.getUser()));
            break;
        case 1:
            // The report screen gets a fixed source label along with the tweet id.
            ReportActivity.showTweet(context, "TweetAudioView", TweetHelper.getTweetId(view.data));
            break;
        default:
            break;
        }
    }
}
