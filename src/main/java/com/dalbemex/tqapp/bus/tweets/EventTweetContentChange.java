/*
 * Signals that the tweet content needs reloading, with a flag telling whether a refresh is in
 * progress; publish stamps the stringified source and posts it through BusService.
 */
package com.dalbemex.tqapp.bus.tweets;

import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.tqapp.core.BusService;

public class EventTweetContentChange extends BaseEventTweetId {
    private boolean isRefreshing = true;

    /**
     * Uses the no-arg base constructor, so getTweetId returns 0 for this event.
     */
    public EventTweetContentChange(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    public static void publish(Object source, boolean isRefreshing) {
        EventTweetContentChange event = new EventTweetContentChange(isRefreshing);
        event.setSource(NumberHelper.objectToString(source));
        BusService.post(event);
    }

    public boolean getRefresh() {
        return isRefreshing;
    }
}
