/*
 * Completion callback whose onComplete does nothing, for calls that require a CompletionCallback
 * but need no follow-up.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.common.bean.CompletionCallback;

class TweetEmptyCallback extends CompletionCallback {

    final TweetContentView view;

    TweetEmptyCallback(TweetContentView theView) {

        view = theView;
    }

    @Override
    public void onComplete() {

    }
}
