/*
 * Bridges the IM SDK's login callback back to IMService, which creates one per login call. It
 * keeps no state besides that service.
 */
package com.dalbemex.tqapp.modules.im;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.dalbemex.common.log.LogHelper;

/**
 * Logs the IM login result; after a success the unread count is published.
 */
class IMLoginCallback
  implements IWxCallback
{
  final IMService service;
  
  IMLoginCallback(IMService service)
  {
    this.service = service;
  }
  
  @Override
  public void onError(int code, String info)
  {
    LogHelper.debugFormat("IMService", "IM login e, code=%d, info=%s", code, info);
  }
  
  @Override
  public void onProgress(int progress) {}
  
  @Override
  public void onSuccess(Object... results)
  {
    LogHelper.debug("IMService", "IM login success.");
    // publishUnreadCount hands the count read to IMService's main-thread Handler, whatever thread
    // this callback arrives on.
    this.service.publishUnreadCount();
  }
}
