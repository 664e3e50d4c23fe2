/*
 * List request for rooms that adds a category string to the count, action and cursor that the
 * second constructor hands to ListRequest.
 */
package com.dalbemex.tqapp.modules.rooms;

import com.dalbemex.tqapi.ListRequest;

public class RoomGetListRequest extends ListRequest {
    private String category;

    public RoomGetListRequest() {}

    public RoomGetListRequest(int count, short action, long cursor) {
        super(count, action, cursor);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

}
