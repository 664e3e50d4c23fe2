package com.dalbemex.tqapp.modules.im;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.dalbemex.common.log.LogHelper;

/**
 * Ignores the helper argument. Each one-to-one push is logged with the sender id, the display
 * name and the content, and the unread count is published.
 */
class P2PMessageListener
  implements IYWP2PPushListener
{
  P2PMessageListener(IMHelper helper) {}
  
  @Override
  public void onPushMessage(IYWContact contact, YWMessage message)
  {
    LogHelper.debugFormat("IMHelper", "im onPushMessage: %s, %s, %s", contact.getUserId(), contact.getShowName(), message.getContent());
    IMService.getInstance().publishUnreadCount();
  }
}
