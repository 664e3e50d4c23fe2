/*
 * Response handler whose base class parses call-friend replies into TalkCallFriendResponse.
 */
package com.dalbemex.tqapp.modules.talks;

import com.dalbemex.tqapi.JsonResponseHandler;

public class TalkCallFriendCallback extends JsonResponseHandler<TalkCallFriendResponse> {
    public TalkCallFriendCallback() {
        super(TalkCallFriendResponse.class);
    }
}
