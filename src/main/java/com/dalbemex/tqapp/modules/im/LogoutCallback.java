/*
 * Receives the result of IMHelper.logout and only logs it. The helper argument is ignored and
 * progress updates are dropped.
 */
package com.dalbemex.tqapp.modules.im;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.dalbemex.common.log.LogHelper;

class LogoutCallback
  implements IWxCallback
{
  LogoutCallback(IMHelper helper) {}
  
  @Override
  public void onError(int code, String info)
  {
    LogHelper.debugFormat("IMHelper", "IM logout e, code=%d, info=%s", code, info);
  }
  
  @Override
  public void onProgress(int progress) {}
  
  @Override
  public void onSuccess(Object... results)
  {
    LogHelper.debug("IMHelper", "IM logout success.");
  }
}
