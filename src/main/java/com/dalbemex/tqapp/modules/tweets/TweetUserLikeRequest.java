/*
 * Like request built by TweetService.likeTweet. It carries the tweet id, the uid from
 * LoginService, and the caller's action and action_source codes unchanged.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapi.DalbemexRequest;

public class TweetUserLikeRequest extends DalbemexRequest {
    /**
     * A byte code passed through from likeTweet; this class gives its values no meaning.
     */
    private byte action;
    private short action_source;
    private long tweetid;
    private long uid;

    public byte getAction() {
        return this.action;
    }

    public short getAction_source() {
        return this.action_source;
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

    public void setAction_source(short action_source) {
        this.action_source = action_source;
    }

    public void setTweetid(long tweetid) {
        this.tweetid = tweetid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
