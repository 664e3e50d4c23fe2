/*
 * Entry points for the help module: setting up the feedback SDK, opening its feedback screen, and
 * two server calls. sendFeedback and submitReport follow the same steps. Each builds a request,
 * stamps a message id and fills it from the arguments plus app, device and login state. Each then
 * hands the request, with the caller's handler, to ApiClient.executeAsync. The two differ only in
 * how a failure to queue the request is reported.
 */
package com.dalbemex.tqapp.modules.helps;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.FeedbackAPI;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.util.DeviceHelper;
import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.AppContext;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.api.ApiClient;
import com.dalbemex.tqapp.modules.api.RequestHelper;
import com.dalbemex.tqapp.modules.auths.LoginService;

public class HelpService
{
  public static void init(Context context)
  {
    LogHelper.debug("HelpService", "init feedback");
    initFeedback(context);
  }
  
  private static void initFeedback(Context context)
  {
    // The outcome reaches only FeedbackInitCallback, which logs it.
    FeedbackAPI.initFeedback(context, "YOUR_APP_KEY", "意见反馈", new FeedbackInitCallback());
  }
  
  public static void openFeedback(Context context)
  {
    Intent feedbackIntent = FeedbackAPI.getFeedbackActivityIntent();
    // When the SDK supplies no intent, a system_error toast is shown instead of starting an
    // activity.
    if (feedbackIntent != null)
    {
      context.startActivity(feedbackIntent);
      return;
    }
    ToastUtils.showToastRes(context, R.string.system_error);
  }
  
  public static void sendFeedback(Context context, String feedback, String contact, FeedbackSendCall callback)
  {
    FeedbackSendRequest request = RequestHelper.ensureMsgid(new FeedbackSendRequest());
    request.setFeedback(feedback);
    request.setContact(contact);
    request.setDevice_info(DeviceHelper.getDeviceInfo());
    request.setVersion(AppContext.getInstance().getAppVersionName());
    request.setDevice_id(AppConfig.getInstance().getDeviceId());
    request.setUser_info("uid=" + LoginService.getUserId());
    try
    {
      ApiClient.getInstance().executeAsync("/help/feedback/", request, callback);
      return;
    }
    catch (Exception e)
    {
      LogHelper.logError("HelpService", "sendFeedback", e);
      callback.onError(1, e.getMessage());
    }
  }
  
  /**
   * Returns true once the request is handed to ApiClient and false if that throws. Unlike
   * sendFeedback, a failure goes to CrashHandler and never to the callback.
   */
  public static boolean submitReport(String from, int impeachContent, String impeachDesc, String impeachId, int impeachType, JubaoCall callback)
  {
    JubaoRequest request = RequestHelper.ensureMsgid(new JubaoRequest());
    request.setFrom(from);
    request.setUid(LoginService.getUserId());
    request.setImpeach_content(impeachContent);
    request.setImpeach_desc(impeachDesc);
    request.setImpeach_id(impeachId);
    request.setImpeach_type(impeachType);
    try
    {
      ApiClient.getInstance().executeAsync("/help/jubao/", request, callback);
      return true;
    }
    catch (Exception e)
    {
      CrashHandler.reportError("HelpService.submitReport", e);
      e.printStackTrace();
    }
    return false;
  }
}
