/*
 * Reply to a tweet deletion request, with two lists of tweet ids, success_ids and fail_ids, on top
 * of the base response fields.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapi.DalbemexResponse;

import java.util.ArrayList;

public class TweetDeleteResponse extends DalbemexResponse {
    /**
     * Both lists stay null unless set, since neither field has an initializer.
     */
    private ArrayList<Long> fail_ids;
    private ArrayList<Long> success_ids;

    public ArrayList<Long> getFail_ids() {
        return this.fail_ids;
    }

    public ArrayList<Long> getSuccess_ids() {
        return this.success_ids;
    }

    public void setFail_ids(ArrayList<Long> fail_ids) {
        this.fail_ids = fail_ids;
    }

    public void setSuccess_ids(ArrayList<Long> success_ids) {
        this.success_ids = success_ids;
    }
}
