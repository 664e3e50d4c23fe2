// Stand-in for the Alibaba mobileim SDK conversation service (not served by any registry): keeps
// the one-to-one push listeners handed in, so a push can be delivered through them; it sends no
// group pushes, so it keeps no group listeners.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.contact.IYWContact;

import java.util.ArrayList;
import java.util.List;

public class IYWConversationService {
    private final List<IYWP2PPushListener> p2pListeners = new ArrayList<>();
    private int unreadCount;

    public void addP2PPushListener(IYWP2PPushListener listener) {
        p2pListeners.add(listener);
    }

    public void removeP2PPushListener(IYWP2PPushListener listener) {
        p2pListeners.remove(listener);
    }

    public void addTribePushListener(IYWTribePushListener listener) {
    }

    public void removeTribePushListener(IYWTribePushListener listener) {
    }

    /** Messages delivered by receiveP2PMessage, none read yet. */
    public int getAllUnreadCount() {
        return unreadCount;
    }

    /** An incoming one-to-one message, as the IM server pushes it: counted unread, then handed to the listeners. */
    public void receiveP2PMessage(final String fromId, final String content) {
        unreadCount++;
        IYWContact contact = new IYWContact() {
            public String getUserId() {
                return fromId;
            }

            public String getShowName() {
                return fromId;
            }
        };
        YWMessage message = new YWMessage() {
            public String getContent() {
                return content;
            }
        };
        for (IYWP2PPushListener listener : new ArrayList<>(p2pListeners)) {
            listener.onPushMessage(contact, message);
        }
    }
}
