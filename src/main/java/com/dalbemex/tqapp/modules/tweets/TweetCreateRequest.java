/*
 * Tweet creation request that adds a list of pictures to attach.
 */
package com.dalbemex.tqapp.modules.tweets;

import java.util.ArrayList;

public class TweetCreateRequest extends TweetCreateBaseRequest {
    /**
     * Starts as an empty list rather than null, so callers can add to getPics() directly.
     */
    private ArrayList<TweetCreatePicture> pics = new ArrayList<>();

    public ArrayList<TweetCreatePicture> getPics() {
        return this.pics;
    }

    public void setPics(ArrayList<TweetCreatePicture> pics) {
        this.pics = pics;
    }
}
