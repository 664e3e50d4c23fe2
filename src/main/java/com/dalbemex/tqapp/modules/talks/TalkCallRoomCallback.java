/*
 * Response handler whose base class parses call-room replies into TalkCallRoomResponse.
 */
package com.dalbemex.tqapp.modules.talks;

import com.dalbemex.tqapi.JsonResponseHandler;

public class TalkCallRoomCallback extends JsonResponseHandler<TalkCallRoomResponse> {
    public TalkCallRoomCallback() {
        super(TalkCallRoomResponse.class);
    }
}
