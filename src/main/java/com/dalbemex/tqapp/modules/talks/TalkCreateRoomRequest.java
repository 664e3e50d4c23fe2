package com.dalbemex.tqapp.modules.talks;

import com.dalbemex.tqapi.DalbemexRequest;

/**
 * Asks for a new talk room owned by user uid. TalkServiceClient.createRoom sends it to
 * "/talk/create_room".
 */
public class TalkCreateRoomRequest extends DalbemexRequest {
    private long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
