/*
 * Handler that parses tweet list replies into TweetGetListResponse; TweetService's timeline calls
 * take it.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapi.JsonResponseHandler;

public class TweetGetListCallback extends JsonResponseHandler<TweetGetListResponse> {
    public TweetGetListCallback() {
        super(TweetGetListResponse.class);
    }
}
