/*
 * List reply that holds tweets on top of the ListResponse fields.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapi.ListResponse;

import java.util.ArrayList;

public class TweetListResponse extends ListResponse {
    /**
     * Starts as an empty list, so getTweets() is not null unless setTweets(null) is called.
     */
    private ArrayList<TweetInfo> tweets = new ArrayList<>();

    public ArrayList<TweetInfo> getTweets() {
        return this.tweets;
    }

    public void setTweets(ArrayList<TweetInfo> tweets) {
        this.tweets = tweets;
    }
}
