/*
 * Announces a tweet's new like state and like count: publish builds the event with the tweet id
 * through the base class, stamps the stringified source, and posts it through BusService.
 */
package com.dalbemex.tqapp.bus.tweets;

import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.tqapp.core.BusService;

public class EventTweetChangeLike extends BaseEventTweetId {
    private boolean liked = false;
    private long likeCount = 0;

    /**
     * The count is taken from the caller as is, not derived from the liked flag, so both must
     * already agree.
     */
    public EventTweetChangeLike(long tweetId, boolean liked, long likeCount) {
        super(tweetId);
        this.liked = liked;
        this.likeCount = likeCount;
    }

    public static void publish(Object source, long tweetId, boolean liked, long likeCount) {
        EventTweetChangeLike event = new EventTweetChangeLike(tweetId, liked, likeCount);
        // Set before posting so subscribers can tell which component sent the change, e.g. to
        // ignore their own updates.
        event.setSource(NumberHelper.objectToString(source));
        BusService.post(event);
    }

    public long getLikeCount() {
        return likeCount;
    }

    public boolean getLiked() {
        return liked;
    }
}
