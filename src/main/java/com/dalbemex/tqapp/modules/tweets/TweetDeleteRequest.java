package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapi.DalbemexRequest;

import java.util.ArrayList;

/**
 * The ids of the tweets to delete; the list starts empty so callers add to it directly.
 */
public class TweetDeleteRequest extends DalbemexRequest {
    private ArrayList<Long> ids = new ArrayList<Long>();

    public ArrayList<Long> getIds() {
        return this.ids;
    }

    public void setIds(ArrayList<Long> ids) {
        this.ids = ids;
    }
}
