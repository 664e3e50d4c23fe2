/*
 * Tweet list request for one user's timeline that adds a user id to the paging and category
 * fields; TweetService.getUserTweetList sends it.
 */
package com.dalbemex.tqapp.modules.tweets;

public class UserTweetGetListRequest extends TweetGetListRequest {
    private long user_id;

    public UserTweetGetListRequest() {
        // user_id is 0 after either constructor until setUser_id is called.
        this.user_id = 0;
    }

    public UserTweetGetListRequest(int count, short action, long cursor) {
        super(count, action, cursor);
        this.user_id = 0;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
