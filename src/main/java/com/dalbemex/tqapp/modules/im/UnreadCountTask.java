package com.dalbemex.tqapp.modules.im;

import com.alibaba.mobileim.YWIMKit;
import com.dalbemex.tqapp.bus.im.EventIMUnreadChange;

/**
 * Reads the kit's unread message count (0 without a kit) and posts it on the bus.
 */
class UnreadCountTask
  implements Runnable
{
  @Override
  public void run()
  {
    YWIMKit kit = IMHelper.getInstance().getKit();
    int count = kit != null ? kit.getConversationService().getAllUnreadCount() : 0;
    EventIMUnreadChange.publish("IMService", count);
  }
}
