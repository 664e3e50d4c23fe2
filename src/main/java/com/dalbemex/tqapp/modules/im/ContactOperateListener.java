package com.dalbemex.tqapp.modules.im;

import com.alibaba.mobileim.contact.IYWContactOperateNotifyListener;

/**
 * IMHelper registers this on the contact service. Contact operations need no handling here.
 */
public class ContactOperateListener
  implements IYWContactOperateNotifyListener
{
}
