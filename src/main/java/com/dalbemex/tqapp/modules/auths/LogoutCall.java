/*
 * Response handler that parses logout replies into LogoutResponse objects.
 */
package com.dalbemex.tqapp.modules.auths;

import com.dalbemex.tqapi.JsonResponseHandler;

public class LogoutCall extends JsonResponseHandler<LogoutResponse> {
    public LogoutCall() {
        super(LogoutResponse.class);
    }
}
