/*
 * Announces a new unread-message count and, unlike the account events, records who published it:
 * publish converts the source object to a string, sets it on the event, then posts it through
 * BusService.
 */
package com.dalbemex.tqapp.bus.im;

import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.tqapp.bus.BaseEventInfo;
import com.dalbemex.tqapp.core.BusService;

/**
 * 对象消息个数发成变化
 */
public class EventIMUnreadChange extends BaseEventInfo {
    private int unreadCount = 0;

    public EventIMUnreadChange(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public static void publish(Object source, int unreadCount) {
        EventIMUnreadChange event = new EventIMUnreadChange(unreadCount);
        // The source must be set before posting so subscribers see it when the event arrives; it
        // may be any object, reduced to text by NumberHelper.objectToString.
        event.setSource(NumberHelper.objectToString(source));
        BusService.post(event);
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
