/*
 * Builds room API paths under the /room/ prefix and sends the room list request through the shared
 * ApiClient, reporting failures to CrashHandler.
 */
package com.dalbemex.tqapp.modules.rooms;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.api.ApiClient;

public class RoomClient {
    private static final String LOG_TAG = RoomClient.class.getSimpleName();

    private String urlPrefix = "/room/";

    public String getApiName(String actionPath) {
        return urlPrefix + actionPath;
    }

    /**
     * Returns true once the request is handed to ApiClient, so it says nothing about the server's
     * answer. Any exception while queuing is reported and gives false.
     */
    public boolean getRooms(RoomGetListRequest request, RoomGetListCallback callback) {
        try {
            ApiClient.getInstance().executeAsync(getApiName("room_list"), request, callback);
            return true;
        } catch (Exception e) {
            CrashHandler.reportError(LOG_TAG, e);
        }
        return false;
    }

    public String getUrl(String actionPath) {
        return "http://api.example" + urlPrefix + actionPath;
    }
}
