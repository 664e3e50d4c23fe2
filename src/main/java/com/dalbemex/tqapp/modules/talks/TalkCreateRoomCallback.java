/*
 * Response handler whose base class parses create-room replies into TalkCreateRoomResponse.
 */
package com.dalbemex.tqapp.modules.talks;

import com.dalbemex.tqapi.JsonResponseHandler;

public class TalkCreateRoomCallback extends JsonResponseHandler<TalkCreateRoomResponse> {
    public TalkCreateRoomCallback() {
        super(TalkCreateRoomResponse.class);
    }
}
