/*
 * Eager singleton that owns the IM kit and the listeners attached to it. In the main process, init
 * binds the SDK advices, runs configure and turns off SDK log output. configure initializes the
 * SDK for ONLINE or PRE environments. It builds a kit only when stored auto-login data has both a
 * user and an app key. Until a kit exists, login, logout and the notification update do nothing,
 * and getKit returns null. The static helpers map an IM id to a user id and to a home-screen
 * intent.
 */
package com.dalbemex.tqapp.modules.im;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;
import com.alibaba.mobileim.contact.IYWContactOperateNotifyListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.login.YWPwdType;
import com.alibaba.mobileim.utility.IMAutoLoginInfoStoreUtil;
import com.alibaba.tcms.env.EnvManager;
import com.alibaba.tcms.env.TcmsEnvType;
import com.alibaba.tcms.env.YWEnvManager;
import com.alibaba.tcms.env.YWEnvType;
import com.alibaba.wxlib.util.SysUtil;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.util.JsonUtils;
import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.friends.FriendRelations;
import com.dalbemex.tqapp.modules.users.UserGetHomeInfoResponse;
import com.dalbemex.tqapp.ui.user.UserHomeActivity;

public class IMHelper
{
  /**
   * Defaults to ONLINE and is overwritten from YWEnvManager each time configure runs.
   */
  public static YWEnvType envType = YWEnvType.ONLINE;
  /**
   * Created when the class loads, so getInstance never returns null.
   */
  private static IMHelper instance = new IMHelper();
  private YWIMKit kit;
  /**
   * Each listener is created once and reused, so a remove call finds the same object that an
   * earlier add registered.
   */
  private IYWContactOperateNotifyListener contactOperateListener = new ContactOperateListener();
  private IYWContactCacheUpdateListener contactCacheListener = new ContactCacheListener();
  private IYWP2PPushListener p2pPushListener = new P2PMessageListener(this);
  
  public static IMHelper getInstance()
  {
    return instance;
  }
  
  public static void init(Application application)
  {
    // Other processes skip the advice binding, the configuration and the log switch.
    if (SysUtil.isMainProcess())
    {
      AdviceRegistry.bindAdvices();
      getInstance().configure(application);
      YWAPI.enableSDKLogOutput(false);
    }
  }
  
  public static boolean openChatIfFriend(final Context context, UserGetHomeInfoResponse response)
  {
    boolean opened = false;
    // A null response returns false with no toast. A non-friend gets an im_chat_not_friend toast
    // and false.
    if (response != null)
    {
      if (!FriendRelations.isFriend(response))
      {
        ToastUtils.showToastRes(context, R.string.im_chat_not_friend);
      }
      else
      {
        ChatNavigator.openChat(context, response.getIm_id());
        opened = true;
      }
    }
    return opened;
  }
  
  private void bindConversationListeners()
  {
    if (this.kit != null)
    {
      IYWConversationService conversationService = this.kit.getConversationService();
      // Removing before adding keeps each push listener registered at most once when this runs
      // again on the same kit.
      conversationService.removeP2PPushListener(this.p2pPushListener);
      conversationService.addP2PPushListener(this.p2pPushListener);
      conversationService.removeTribePushListener(this.tribePushListener);
      conversationService.addTribePushListener(this.tribePushListener);
    }
  }
  
  private void bindContactListeners()
  {
    // This runs after initKit has already replaced kit, so it clears the listeners from the new
    // kit's contact service before adding them again.
    unbindContactListeners();
    if (this.kit != null)
    {
      if (this.contactOperateListener != null) {
        this.kit.getContactService().addContactOperateNotifyListener(this.contactOperateListener);
      }
      if (this.contactCacheListener != null) {
        this.kit.getContactService().addContactCacheUpdateListener(this.contactCacheListener);
      }
    }
  }
  
  public static Intent getUserHomeIntent(final Context context, String imId)
  {
    long userId = parseUserId(imId);
    // Only a positive id yields an intent. Otherwise a toast is shown and null is returned, so
    // callers must check for null.
    if (userId > 0L) {
      return UserHomeActivity.getShowActivityIntent(context, userId, null);
    }
    ToastUtils.showToastRes(context, R.string.system_request_fail);
    return null;
  }
  
  private void unbindContactListeners()
  {
    if (this.kit != null)
    {
      if (this.contactOperateListener != null) {
        this.kit.getContactService().removeContactOperateNotifyListener(this.contactOperateListener);
      }
      if (this.contactCacheListener != null) {
        this.kit.getContactService().removeContactCacheUpdateListener(this.contactCacheListener);
      }
    }
  }
  
  // The user id is the last '-'-separated part of the IM id; 0 if absent.
  public static long parseUserId(String imId)
  {
    long userId = 0L;
    if (!TextUtils.isEmpty(imId))
    {
      String[] parts = imId.split("-");
      // At least two parts are needed, so an id with no '-' gives 0. split also drops trailing
      // empty parts, so "abc-" is one part and gives 0, while "app-user-42" gives 42.
      if (parts.length >= 2) {
        userId = NumberHelper.parseLongOrDefault(parts[parts.length - 1], 0L);
      }
    }
    return userId;
  }
  
  public YWIMKit getKit()
  {
    return this.kit;
  }
  
  public void configure(Application application)
  {
    envType = YWEnvManager.getEnv(application);
    String loginUserId = IMAutoLoginInfoStoreUtil.getLoginUserId();
    String appKey = IMAutoLoginInfoStoreUtil.getAppkey();
    TcmsEnvType currentEnvType = EnvManager.getInstance().getCurrentEnvType(application);
    // Environments other than ONLINE and PRE skip YWAPI.init. A stored app key takes precedence
    // over the default one.
    if (currentEnvType == TcmsEnvType.ONLINE || currentEnvType == TcmsEnvType.PRE)
    {
      if (TextUtils.isEmpty(appKey)) {
        YWAPI.init(application, "YOUR_APP_KEY");
      } else {
        YWAPI.init(application, appKey);
      }
    }
    // Without both a stored user and a stored app key, kit stays null until a later initKit call.
    if (!TextUtils.isEmpty(loginUserId) && !TextUtils.isEmpty(appKey)) {
      initKit(loginUserId, appKey);
    }
    ImNotificationHandler.applyKitBranding();
    // Runs last, so a kit built just above gets the current notification flag.
    updateNotificationSetting();
  }
  
  public void initKit(String userId, String appKey)
  {
    this.kit = YWAPI.getIMKitInstance(userId, appKey);
    bindConversationListeners();
    bindContactListeners();
  }
  
  public void login(String userId, String password, String prefix, IWxCallback callback)
  {
    // Reads the singleton's kit, not this instance's field. With no kit, it returns without ever
    // calling the callback.
    YWIMKit imKit = getInstance().getKit();
    if (imKit != null)
    {
      YWLoginParam loginParam = YWLoginParam.createLoginParam(userId, password);
      // An empty prefix, or either listed prefix, sets server type 0 and password type pwd. Other
      // prefixes leave both unset here.
      if (TextUtils.isEmpty(prefix) || prefix.equals("cntaobao") || prefix.equals("cnhhupan"))
      {
        loginParam.setServerType(0);
        loginParam.setPwdType(YWPwdType.pwd);
      }
      imKit.getLoginService().login(loginParam, callback);
    }
  }
  
  public void logout()
  {
    YWIMKit imKit = getInstance().getKit();
    if (imKit != null)
    {
      // Logs the kit's login accounts as JSON, then asks the SDK to log out. The outcome only
      // reaches LogoutCallback's log lines.
      LogHelper.debugFormat("IMHelper", "im logout, %s", JsonUtils.toJson(imKit.getLoginAccountList()));
      imKit.getLoginService().logout(new LogoutCallback(this));
    }
  }
  
  public void updateNotificationSetting()
  {
    if (this.kit != null)
    {
      // Reads AppConfig on each call, so run it again after the setting changes to pass the new
      // value to the kit.
      boolean enabled = AppConfig.isNotificationEnabled();
      this.kit.setEnableNotification(enabled);
      LogHelper.debugFormat("IMHelper", "IM initEnableNotification(%s)", enabled);
    }
  }
  
  /**
   * Initialized with the other instance fields during construction, so bindConversationListeners
   * always sees it set.
   */
  private IYWTribePushListener tribePushListener = new TribeMessageListener(this);
}
