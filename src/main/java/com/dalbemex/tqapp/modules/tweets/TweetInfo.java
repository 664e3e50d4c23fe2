/*
 * Full tweet as listed in a timeline. It adds comment and like counts, a liked flag, a location
 * and the author to the base fields. TweetHelper.setLikedState keeps liked and like_count in step
 * when a like is toggled locally.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapi.bean.GeoInfo;

public class TweetInfo extends TweetBaseInfo {
    private long comment_count;
    private GeoInfo geo;
    private long like_count;
    private boolean liked;
    private TweetUserInfo user;

    /**
     * Counts start at 0 and liked starts false, the same values Java would give by default.
     */
    public TweetInfo() {
        this.liked = false;
        this.comment_count = 0;
        this.like_count = 0;
    }

    public long getComment_count() {
        return this.comment_count;
    }

    public GeoInfo getGeo() {
        return this.geo;
    }

    public long getLike_count() {
        return this.like_count;
    }

    public boolean getLiked() {
        return this.liked;
    }

    public TweetUserInfo getUser() {
        return this.user;
    }

    public void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }

    public void setGeo(GeoInfo geo) {
        this.geo = geo;
    }

    public void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setUser(TweetUserInfo user) {
        this.user = user;
    }
}
