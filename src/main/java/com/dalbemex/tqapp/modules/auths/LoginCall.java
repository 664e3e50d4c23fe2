/*
 * Response handler that parses login replies into LoginResponse objects.
 */
package com.dalbemex.tqapp.modules.auths;

import com.dalbemex.tqapi.JsonResponseHandler;

public class LoginCall extends JsonResponseHandler<LoginResponse> {
    public LoginCall() {
        super(LoginResponse.class);
    }
}
