/*
 * Opens the profile owner's tweet list once the home info and its user are available.
 */
package com.dalbemex.tqapp.ui.user;

import android.view.View;

import com.dalbemex.tqapp.ui.tweet.TweetUserFragment;

class UserHomeTweetClickListener implements View.OnClickListener {
    final UserHomeView view;

    UserHomeTweetClickListener(UserHomeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // Nothing opens until the home info with its user has arrived.
        if (this.view.userHomeInfo != null && this.view.userHomeInfo.getUser() != null)
            TweetUserFragment.showActivity(this.view.getContext(), this.view.userHomeInfo.getUser());
    }
}
