/*
 * Request body for joining a room call. It holds the caller's uid, the room id, the owner's user
 * id, the room's sequence id, and a tag that carries the password passed to
 * TalkCallHelper.joinRoom.
 */
package com.dalbemex.tqapp.modules.talks;

import com.dalbemex.tqapi.DalbemexRequest;

public class TalkCallRoomRequest extends DalbemexRequest{

    private String room_id;

    /**
     * Owner's user id, taken through UserInfoHelper from RoomInfo.owner.
     */
    private long room_owner;

    /**
     * Copied from RoomInfo.sequence_id.
     */
    private long sequence_id;

    private String tag;

    private long uid;

    public String getRoom_id() {
        return room_id;
    }

    public long getRoom_owner() {
        return room_owner;
    }

    public long getSequence_id() {
        return sequence_id;
    }

    public String getTag() {
        return tag;
    }

    public long getUid() {
        return uid;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_owner(long room_owner) {
        this.room_owner = room_owner;
    }

    public void setSequence_id(long sequence_id) {
        this.sequence_id = sequence_id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
