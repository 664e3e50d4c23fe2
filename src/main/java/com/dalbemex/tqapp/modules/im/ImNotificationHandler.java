package com.dalbemex.tqapp.modules.im;

/**
 * AdviceRegistry binds this to the notification pointcut, so IM notifications take the app's look.
 */
public class ImNotificationHandler
{
  /**
   * IMHelper.configure calls this after YWAPI.init. The binding in AdviceRegistry already carries
   * the branding, so nothing more is set on the kit.
   */
  public static void applyKitBranding() {}
}
