/*
 * Announces the removal of one or more tweets by id: publish copies the varargs ids into the
 * event's list and posts it through BusService with the caller's source string.
 */
package com.dalbemex.tqapp.bus.tweets;

import com.dalbemex.tqapp.core.BusService;

import java.util.ArrayList;

public class EventTweetDelete {
    private ArrayList<Long> ids = new ArrayList<>();
    private String source = "";

    public EventTweetDelete(String source) {
        this.source = source;
    }

    /**
     * Ids are appended in argument order; duplicates are kept, and a call with no ids posts an
     * event whose list is empty.
     */
    public static void publish(String source, long... ids) {
        EventTweetDelete event = new EventTweetDelete(source);
        for (long id : ids)
            event.getIds().add(id);
        BusService.post(event);
    }

    /**
     * Returns the live list rather than a copy, which is how publish fills it; a subscriber that
     * edits it changes the event for any later subscriber.
     */
    public ArrayList<Long> getIds() {
        return ids;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "EventTweetDelete{" +
                "ids=" + ids +
                ", source='" + source + '\'' +
                '}';
    }
}
