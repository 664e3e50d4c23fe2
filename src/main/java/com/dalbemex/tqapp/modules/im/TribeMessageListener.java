package com.dalbemex.tqapp.modules.im;

import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

/**
 * Ignores the helper argument; a pushed tribe message only publishes the unread count.
 */
class TribeMessageListener
  implements IYWTribePushListener
{
  TribeMessageListener(IMHelper helper) {}
  
  @Override
  public void onPushMessage(YWTribe tribe, YWMessage message)
  {
    IMService.getInstance().publishUnreadCount();
  }
}
