/*
 * Text watcher that calls the activity's setSubmitState on every text change, so the submit state
 * follows the input as it is typed.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.common.util.TextWatcherAdapter;

class SubmitTextWatcher extends TextWatcherAdapter {

    final TweetPublishBaseActivity activity;

    SubmitTextWatcher(TweetPublishBaseActivity theActivity) {

        activity = theActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.setSubmitState();
    }
}
