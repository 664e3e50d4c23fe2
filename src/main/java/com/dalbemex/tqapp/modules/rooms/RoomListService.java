package com.dalbemex.tqapp.modules.rooms;

import com.dalbemex.tqapi.ListRequest;

public class RoomListService {
    private static RoomClient client = new RoomClient();

    /**
     * The argument is sent as the count, with action ACTION_TOP and cursor 0.
     */
    public static boolean loadRoomList(int count, RoomGetListCallback callback) {
        RoomGetListRequest request = new RoomGetListRequest(count, ListRequest.ACTION_TOP, 0);

        return requestRoomList(request, callback);
    }

    public static boolean requestRoomList(RoomGetListRequest request, RoomGetListCallback callback) {
        return client.getRooms(request, callback);
    }

}
