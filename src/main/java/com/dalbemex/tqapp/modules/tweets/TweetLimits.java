package com.dalbemex.tqapp.modules.tweets;

/**
 * Fixed limits of an audio tweet's recording: at most 120 seconds and at least 10.
 */
public class TweetLimits {
    public static int getMaxRecordSeconds() {
        return 120;
    }

    public static int getMinRecordSeconds() {
        return 10;
    }
}
