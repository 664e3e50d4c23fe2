/*
 * Response handler whose base class parses room list replies into RoomGetListResponse.
 */
package com.dalbemex.tqapp.modules.rooms;

import com.dalbemex.tqapi.JsonResponseHandler;

public class RoomGetListCallback extends JsonResponseHandler<RoomGetListResponse> {
    public RoomGetListCallback() {
        super(RoomGetListResponse.class);
    }
}
