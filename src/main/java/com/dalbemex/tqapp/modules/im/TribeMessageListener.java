package com.dalbemex.tqapp.modules.im;

import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

/**
 * Ignores both the helper argument and every pushed tribe message.
 */
class TribeMessageListener
  implements IYWTribePushListener
{
  TribeMessageListener(IMHelper helper) {}
  
  @Override
  public void onPushMessage(YWTribe tribe, YWMessage message) {}
}
