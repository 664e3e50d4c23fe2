/*
 * Lazy singleton that posts talk requests to fixed /talk/ paths through ApiClient.executeAsync.
 * Every method returns true once the request is handed off, and false if that throws, after the
 * exception is reported to CrashHandler with a method tag. The server's reply reaches the caller
 * only through the callback.
 */
package com.dalbemex.tqapp.modules.talks;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.api.ApiClient;

public class TalkServiceClient {
    private static TalkServiceClient instance;

    /**
     * Double-checked lazy creation: the lock is taken only while instance is still null, and the
     * second check stops two threads from each building one.
     */
    public static TalkServiceClient getInstance() {
        if (instance == null) {
            synchronized (TalkServiceClient.class) {
                if (instance == null) {
                    instance = new TalkServiceClient();
                }
            }
        }
        return instance;
    }

    public boolean cancelCall(TalkCallCancelRequest request, TalkCallCancelCallback callback) {
        try {
            ApiClient.getInstance().executeAsync("/talk/call_cancel", request, callback);
            return true;
        } catch(Exception ex) {
            // Reported under the tag callCancel, which is the name to search for in error reports.
            CrashHandler.reportError("TalkServiceClient.callCancel", ex);
        }
        return false;
    }

    public boolean callFriend(TalkCallFriendRequest request, TalkCallFriendCallback callback) {
        try {
            ApiClient.getInstance().executeAsync("/talk/call_friend", request, callback);
            return true;
        } catch(Exception ex) {
            CrashHandler.reportError("TalkServiceClient.callFriend", ex);
        }
        return false;
    }

    public boolean callRoom(TalkCallRoomRequest request, TalkCallRoomCallback callback) {
        try {
            ApiClient.getInstance().executeAsync("/talk/call_room", request, callback);
            return true;
        } catch(Exception ex) {
            CrashHandler.reportError("TalkServiceClient.callRoom", ex);
        }
        return false;
    }

    /**
     * The reply is parsed as TalkCreateRoomResponse by the TalkCreateRoomCallback passed in.
     */
    public boolean createRoom(TalkCreateRoomRequest request, TalkCreateRoomCallback callback) {
        try {
            ApiClient.getInstance().executeAsync("/talk/create_room", request, callback);
            return true;
        } catch(Exception ex) {
            CrashHandler.reportError("TalkServiceClient.createRoom", ex);
        }
        return false;
    }
}
