/*
 * Action callback that makes the publish activity recompute its submit state through
 * setSubmitState each time the action fires.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.tqapp.widget.ActionCallback;

class SubmitStateCallback implements ActionCallback {

    final TweetPublishActivity activity;

    SubmitStateCallback(TweetPublishActivity theActivity) {

        activity = theActivity;
    }

    @Override
    public void onAction() {
        activity.setSubmitState();
    }
}
