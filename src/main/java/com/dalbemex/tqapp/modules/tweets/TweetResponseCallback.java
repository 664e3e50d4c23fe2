package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapi.JsonResponseHandler;
import com.dalbemex.tqapi.DalbemexResponse;

public class TweetResponseCallback extends JsonResponseHandler {
    /**
     * Parses replies only as the base DalbemexResponse.
     */
    public TweetResponseCallback() {
        super(DalbemexResponse.class);
    }
}
