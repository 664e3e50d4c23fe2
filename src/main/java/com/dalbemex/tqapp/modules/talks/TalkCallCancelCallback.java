/*
 * Response handler whose base class parses cancel-call replies into TalkCallCancelResponse.
 */
package com.dalbemex.tqapp.modules.talks;

import com.dalbemex.tqapi.JsonResponseHandler;

public class TalkCallCancelCallback extends JsonResponseHandler<TalkCallCancelResponse> {
    public TalkCallCancelCallback() {
        super(TalkCallCancelResponse.class);
    }
}
