/*
 * Abstract base that adds a tweet id to BaseEventInfo; subclasses fix the id through the
 * constructor or the protected setter.
 */
package com.dalbemex.tqapp.bus.tweets;

import com.dalbemex.tqapp.bus.BaseEventInfo;

abstract public class BaseEventTweetId extends BaseEventInfo {
    private long tweetId;

    /**
     * Leaves tweetId at 0, as EventTweetContentChange does, since it concerns no single tweet.
     */
    public BaseEventTweetId() {
    }

    public BaseEventTweetId(long tweetId) {
        this.tweetId = tweetId;
    }

    public long getTweetId() {
        return tweetId;
    }

    protected void setTweetId(long tweetId) {
        this.tweetId = tweetId;
    }
}
