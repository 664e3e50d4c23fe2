/*
 * Binds three customization classes, for the chat page, notifications and the global config, to
 * the IM SDK's pointcuts. IMHelper.init calls this only in the main process and before configure.
 */
package com.dalbemex.tqapp.modules.im;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;

public class AdviceRegistry
{
  public static void bindAdvices()
  {
    AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingPageUI.class);
    AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, ImNotificationHandler.class);
    AdviceBinder.bindAdvice(PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT, ImGlobalConfig.class);
  }
}
