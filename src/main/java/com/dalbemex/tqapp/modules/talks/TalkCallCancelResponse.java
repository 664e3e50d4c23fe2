package com.dalbemex.tqapp.modules.talks;

import com.dalbemex.tqapi.DalbemexResponse;

/**
 * Adds no fields to DalbemexResponse. Only success or error is reported.
 */
public class TalkCallCancelResponse extends DalbemexResponse {
}
