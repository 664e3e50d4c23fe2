/*
 * Reply shape for a like request, with action, tweet id and user id fields like those of
 * TweetUserLikeRequest. TweetService.likeTweet's default callback parses replies only as
 * DalbemexResponse, so these fields are not read on that path.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapi.DalbemexResponse;

public class TweetUserLikeResponse extends DalbemexResponse {
    private byte action;
    private long tweetid;
    private long uid;

    public byte getAction() {
        return this.action;
    }

    public long getTweetid() {
        return this.tweetid;
    }

    public long getUid() {
        return this.uid;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setTweetid(long tweetid) {
        this.tweetid = tweetid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
