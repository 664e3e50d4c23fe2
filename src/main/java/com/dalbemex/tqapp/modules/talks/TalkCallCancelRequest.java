/*
 * Request body for cancelling a call. TalkCallHelper.cancelCall fills in the caller's uid, the
 * call_id of the call to cancel, and a tag string.
 */
package com.dalbemex.tqapp.modules.talks;

import com.dalbemex.tqapi.DalbemexRequest;

public class TalkCallCancelRequest extends DalbemexRequest {
    private String call_id;

    private String tag;

    private long uid;

    public String getCall_id() {
        return call_id;
    }

    public String getTag() {
        return tag;
    }

    public long getUid() {
        return uid;
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
