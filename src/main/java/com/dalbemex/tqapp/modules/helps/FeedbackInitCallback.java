/*
 * Receives the result of the feedback SDK setup started in HelpService.initFeedback. It only logs
 * each outcome under the "HelpService" tag and keeps no state.
 */
package com.dalbemex.tqapp.modules.helps;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.dalbemex.common.log.LogHelper;

final class FeedbackInitCallback
  implements IWxCallback
{
  @Override
  public void onError(int code, String info)
  {
    LogHelper.warnFormat("HelpService", "initFeedback Error Code=%s, %s", code, info);
  }
  
  @Override
  public void onProgress(int progress)
  {
    LogHelper.debugFormat("HelpService", "onProgress: %s", progress);
  }
  
  @Override
  public void onSuccess(Object... results)
  {
    LogHelper.debug("HelpService", "initFeedback Success");
  }
}
