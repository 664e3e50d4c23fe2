package com.dalbemex.tqapp.ui.user;

import android.view.View;

import com.dalbemex.tqapp.ui.tweet.TweetUserFragment;

/**
 * Opens the tweet list of the user shown on the home view.
 */
class UserHomeTweetClickListener implements View.OnClickListener {
    final UserHomeView view;

    UserHomeTweetClickListener(UserHomeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        TweetUserFragment.showActivity(this.view.getContext(), this.view.userHomeInfo.getUser());
    }
}
