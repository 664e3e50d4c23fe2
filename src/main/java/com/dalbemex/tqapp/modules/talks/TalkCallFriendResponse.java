/*
 * Reply to a call-friend request, carrying a call id, a call type and a description.
 */
package com.dalbemex.tqapp.modules.talks;

import com.dalbemex.tqapi.DalbemexResponse;

public class TalkCallFriendResponse extends DalbemexResponse {

    /**
     * CallFriendCallback shows the wait screen for 0, dials for 1, and shows the call-disabled
     * dialog for -1 and for any other value.
     */
    public static final int CALLTYPE_DISABLE = -1;
    public static final int CALLTYPE_CALLOUT = 0;
    public static final int CALLTYPE_CALLIN = 1;

    /**
     * In the carrier branch, this value is used as the phone number placed in the tel: URI.
     */
    private String call_id;

    private int call_type;

    private String description;

    public String getCall_id() {
        return call_id;
    }

    public int getCall_type() {
        return call_type;
    }

    public String getDescription() {
        return description;
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
