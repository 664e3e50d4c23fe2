/*
 * Wraps another timeline callback so errors pass straight through, while a successful response
 * goes to the tweet cache first and is then forwarded unchanged.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapp.db.TweetClient;

// Caches a loaded timeline before passing it on.
final class ForwardingTimelineCallback extends TweetGetListCallback {
    final TweetGetListCallback delegate;

    ForwardingTimelineCallback(TweetGetListCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onError(int error, String errorMsg) {
        this.delegate.onError(error, errorMsg);
    }

    @Override
    public void onSuccess(TweetGetListResponse response) {
        // Caching runs before the delegate, so an exception from cacheTweets stops the delegate's
        // onSuccess from running.
        TweetClient.getInstance().cacheTweets(response);
        this.delegate.onSuccess(response);
    }
}
