/*
 * Handler that parses tweet deletion replies into TweetDeleteResponse, for
 * TweetService.deleteTweet.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapi.JsonResponseHandler;

public class TweetDeleteCallback extends JsonResponseHandler<TweetDeleteResponse> {
    public TweetDeleteCallback() {
        super(TweetDeleteResponse.class);
    }
}
