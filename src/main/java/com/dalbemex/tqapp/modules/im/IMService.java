package com.dalbemex.tqapp.modules.im;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.YWIMKit;

/**
 * The app's entry to IM, over IMHelper. It also posts the unread count as EventIMUnreadChange.
 */
public class IMService
{
  private static IMService instance = new IMService();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  
  public static IMService getInstance()
  {
    return instance;
  }
  
  public void init(Application application)
  {
    IMHelper.init(application);
  }
  
  /**
   * The kit is created for imId first, because IMHelper.login does nothing without one.
   */
  public void login(Context context, String imId, String imSecret)
  {
    IMHelper helper = IMHelper.getInstance();
    helper.initKit(imId, "YOUR_APP_KEY");
    helper.login(imId, imSecret, "", new IMLoginCallback(this));
  }
  
  /**
   * Called when the app exits: the kit shows no more notifications.
   */
  public void disableNotifications()
  {
    YWIMKit kit = IMHelper.getInstance().getKit();
    if (kit != null) {
      kit.setEnableNotification(false);
    }
  }
  
  /**
   * Bus receivers update views, so the event is posted on the main thread.
   */
  public void publishUnreadCount()
  {
    this.mainHandler.post(new UnreadCountTask());
  }
}
