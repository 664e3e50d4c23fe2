// Stand-in for the Alibaba mobileim SDK conversation service (not served by any registry): keeps
// the push listeners handed in, so a push can be delivered through them.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.IYWTribePushListener;

import java.util.ArrayList;
import java.util.List;

public class IYWConversationService {
    private final List<IYWP2PPushListener> p2pListeners = new ArrayList<>();
    private final List<IYWTribePushListener> tribeListeners = new ArrayList<>();

    public void addP2PPushListener(IYWP2PPushListener listener) {
        p2pListeners.add(listener);
    }

    public void removeP2PPushListener(IYWP2PPushListener listener) {
        p2pListeners.remove(listener);
    }

    public void addTribePushListener(IYWTribePushListener listener) {
        tribeListeners.add(listener);
    }

    public void removeTribePushListener(IYWTribePushListener listener) {
        tribeListeners.remove(listener);
    }

    // The stand-in receives no messages of its own.
    public int getAllUnreadCount() {
        return 0;
    }

    public List<IYWP2PPushListener> getP2PPushListeners() {
        return p2pListeners;
    }

    public List<IYWTribePushListener> getTribePushListeners() {
        return tribeListeners;
    }
}
