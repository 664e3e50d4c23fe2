/*
 * Paged tweet list request that adds a category string to ListRequest's count, action and cursor.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapi.ListRequest;

public class TweetGetListRequest extends ListRequest {
    /**
     * Defaults to the empty string rather than null.
     */
    private String category = "";

    public TweetGetListRequest() {
    }

    public TweetGetListRequest(int count, short action, long cursor) {
        super(count, action, cursor);
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
