/*
 * Audio attachment of a tweet: its URL, its length in seconds and a title.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.common.bean.BaseEmptyInfo;

public class TweetAudioInfo extends BaseEmptyInfo {
    /**
     * TweetHelper.getAudioDuration reports zero or negative values here as 0.
     */
    private int second;
    private String title;
    private String url;

    /**
     * Starts with an empty URL and zero seconds; the title stays null until set.
     */
    public TweetAudioInfo() {
        this("", 0);
    }

    public TweetAudioInfo(String url, int duration) {
        this.url = url;
        this.second = duration;
    }

    public int getSecond() {
        return this.second;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
