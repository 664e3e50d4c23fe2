package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.DalbemexResponse;

/**
 * Response adding no fields to DalbemexResponse.
 */
public class ChangePasswordResponse extends DalbemexResponse {
}
