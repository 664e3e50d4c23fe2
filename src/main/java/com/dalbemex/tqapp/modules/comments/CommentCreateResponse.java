/*
 * Response to comment creation; it adds no fields to DalbemexResponse.
 */
package com.dalbemex.tqapp.modules.comments;

import com.dalbemex.tqapi.DalbemexResponse;

public class CommentCreateResponse extends DalbemexResponse {
}
