/*
 * Request body for calling a friend: the caller's uid, the friend's user id and a tag.
 * TalkCallHelper.callFriend always sets the tag to an empty string.
 */
package com.dalbemex.tqapp.modules.talks;

import com.dalbemex.tqapi.DalbemexRequest;

public class TalkCallFriendRequest extends DalbemexRequest {

    private long friend_id;

    private String tag;

    private long uid;

    public long getFriend_id() {
        return friend_id;
    }

    public String getTag() {
        return tag;
    }

    public long getUid() {
        return uid;
    }

    public void setFriend_id(long friend_id) {
        this.friend_id = friend_id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
