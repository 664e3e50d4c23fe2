/*
 * Response handler for submitReport; it parses replies as JubaoResponse.
 */
package com.dalbemex.tqapp.modules.helps;

import com.dalbemex.tqapi.JsonResponseHandler;

public class JubaoCall
  extends JsonResponseHandler<JubaoResponse>
{
  public JubaoCall()
  {
    super(JubaoResponse.class);
  }
}
