package com.dalbemex.tqapp.modules.rooms;

import com.dalbemex.tqapi.ListResponse;

import java.util.ArrayList;

/**
 * A page of rooms; the list is null until set.
 */
public class RoomGetListResponse extends ListResponse {
    private ArrayList<RoomInfo> rooms;

    public ArrayList<RoomInfo> getRooms() {
        return rooms;
    }

    public void setRooms(ArrayList<RoomInfo> rooms) {
        this.rooms = rooms;
    }
}
