/*
 * Response handler passed to HelpService.sendFeedback; it parses replies as FeedbackSendResponse.
 */
package com.dalbemex.tqapp.modules.helps;

import com.dalbemex.tqapi.JsonResponseHandler;

public class FeedbackSendCall
  extends JsonResponseHandler<FeedbackSendResponse>
{
  public FeedbackSendCall()
  {
    super(FeedbackSendResponse.class);
  }
}
