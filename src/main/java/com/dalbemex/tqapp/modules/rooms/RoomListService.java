package com.dalbemex.tqapp.modules.rooms;

public class RoomListService {
    private static RoomClient client = new RoomClient();

    /**
     * The argument is sent as the page number, with size 0 and sequence 0.
     */
    public static boolean loadRoomList(int sequence, RoomGetListCallback callback) {
        RoomGetListRequest request = new RoomGetListRequest(sequence, (short) 0, 0);

        return requestRoomList(request, callback);
    }

    public static boolean requestRoomList(RoomGetListRequest request, RoomGetListCallback callback) {
        return client.getRooms(request, callback);
    }

}
