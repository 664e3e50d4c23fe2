/*
 * JSON handler that parses block list replies into BlackGetListResponse by passing that class to
 * its superclass.
 */
package com.dalbemex.tqapp.modules.friends;

import com.dalbemex.tqapi.JsonResponseHandler;

public class BlackListCallback extends JsonResponseHandler<BlackGetListResponse> {

    public BlackListCallback() {
        super(BlackGetListResponse.class);
    }
}
