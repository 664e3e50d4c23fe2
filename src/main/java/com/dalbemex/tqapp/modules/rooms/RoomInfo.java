/*
 * Plain data holder for one room: id, name, description, icon URL, member count, owner and
 * sequence id, with one getter and one setter per field. RoomHelper reads it with null fallbacks,
 * and TalkCallHelper copies its id, owner and sequence id into call-room requests.
 */
package com.dalbemex.tqapp.modules.rooms;

import com.dalbemex.common.bean.BaseEmptyInfo;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;

public class RoomInfo extends BaseEmptyInfo {
    private String description;

    private String icon_url;

    /**
     * Defaults to 0, the same value RoomHelper.getMemberCount returns for a null room.
     */
    private int member_count;

    private String name;

    /**
     * May be null. RoomHelper and TalkCallHelper pass it to UserInfoHelper to get the owner's cid,
     * gender and user id.
     */
    private SimpleUserInfo owner;

    private String room_id;

    /**
     * Sent unchanged as the sequence_id of the call-room request built by TalkCallHelper.joinRoom.
     */
    private long sequence_id;

    public String getDescription() {
        return description;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getMember_count() {
        return member_count;
    }

    public String getName() {
        return name;
    }

    public SimpleUserInfo getOwner() {
        return owner;
    }

    public String getRoom_id() {
        return room_id;
    }

    public long getSequence_id() {
        return sequence_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(SimpleUserInfo owner) {
        this.owner = owner;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setSequence_id(long sequence_id) {
        this.sequence_id = sequence_id;
    }
}
