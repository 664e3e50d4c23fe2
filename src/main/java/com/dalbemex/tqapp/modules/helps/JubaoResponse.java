package com.dalbemex.tqapp.modules.helps;

import com.dalbemex.tqapi.DalbemexResponse;

/**
 * Adds no fields to DalbemexResponse. JubaoCall uses it as its reply type.
 */
public class JubaoResponse extends DalbemexResponse {
}
