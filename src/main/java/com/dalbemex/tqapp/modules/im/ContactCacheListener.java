/*
 * Logs each friend cache update. IMHelper adds its single instance to the kit's contact service in
 * bindContactListeners.
 */
package com.dalbemex.tqapp.modules.im;

import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;
import com.dalbemex.common.log.LogHelper;

public class ContactCacheListener
  implements IYWContactCacheUpdateListener
{
  @Override
  public void onFriendCacheUpdate(String userId, String appKey)
  {
    LogHelper.debug("ContactCacheUpdateListenerImpl", "好友缓存发生变化");
  }
}
