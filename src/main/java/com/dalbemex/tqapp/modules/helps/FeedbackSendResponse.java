package com.dalbemex.tqapp.modules.helps;

import com.dalbemex.tqapi.DalbemexResponse;

/**
 * Adds no fields to DalbemexResponse. FeedbackSendCall uses it as its reply type.
 */
public class FeedbackSendResponse extends DalbemexResponse {
}
