/*
 * Chat page customization bound by AdviceRegistry. It keeps the title view for every conversation
 * and passes null to the base constructor.
 */
package com.dalbemex.tqapp.modules.im;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.YWConversation;

public class ChattingPageUI
  extends IMChattingPageUI
{
  protected ChattingPageUI()
  {
    super(null);
  }
  
  @Override
  public boolean needHideTitleView(Fragment fragment, YWConversation conversation)
  {
    return false;
  }
}
