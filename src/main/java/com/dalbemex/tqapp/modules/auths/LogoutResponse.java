package com.dalbemex.tqapp.modules.auths;

import com.dalbemex.tqapi.DalbemexResponse;

/**
 * Adds no fields to DalbemexResponse; it is the reply type used by LogoutCall.
 */
public class LogoutResponse extends DalbemexResponse {

}
