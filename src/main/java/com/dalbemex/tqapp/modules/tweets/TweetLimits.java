package com.dalbemex.tqapp.modules.tweets;

/**
 * Fixed limits: 120 for text length and 10 pictures per tweet.
 */
public class TweetLimits {
    public static int getMaxTextLength() {
        return 120;
    }

    public static int getMaxPictureCount() {
        return 10;
    }
}
