/*
 * Picture attachment of a tweet: a count plus two lists of original and small image URLs, which
 * TweetHelper reads by index.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.common.bean.BaseEmptyInfo;

import java.util.ArrayList;

public class TweetPicturesInfo extends BaseEmptyInfo {
    /**
     * Kept apart from the list sizes; TweetHelper.getPictureCount returns this value, not a list
     * length.
     */
    private int count;
    /**
     * May be null; TweetHelper.getOriginalPictureUrl then returns an empty string.
     */
    private ArrayList<String> original_url;
    private ArrayList<String> small_url;

    public int getCount() {
        return this.count;
    }

    public ArrayList<String> getOriginal_url() {
        return this.original_url;
    }

    public ArrayList<String> getSmall_url() {
        return this.small_url;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOriginal_url(ArrayList<String> original_url) {
        this.original_url = original_url;
    }

    public void setSmall_url(ArrayList<String> small_url) {
        this.small_url = small_url;
    }
}
