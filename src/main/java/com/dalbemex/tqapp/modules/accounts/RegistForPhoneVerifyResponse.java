/*
 * Reply to the registration code check, adding no fields to the base response.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.DalbemexResponse;

public class RegistForPhoneVerifyResponse extends DalbemexResponse {
}
