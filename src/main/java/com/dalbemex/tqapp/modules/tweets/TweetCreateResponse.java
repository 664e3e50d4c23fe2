package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapi.DalbemexResponse;

/**
 * Carries the id of the created tweet.
 */
public class TweetCreateResponse extends DalbemexResponse {
    private long id;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
