/*
 * Starts the IM SDK's chat and conversation-list screens through the kit held by IMHelper. That
 * kit must already exist, because getKit() is dereferenced without a check.
 */
package com.dalbemex.tqapp.modules.im;

import android.content.Context;
import android.text.TextUtils;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.R;

public class ChatNavigator
{
  public static void openChat(Context context, String imId)
  {
    // A null or empty id shows a system_request_fail toast and opens nothing.
    if (TextUtils.isEmpty(imId))
    {
      ToastUtils.showToastRes(context, R.string.system_request_fail);
      return;
    }
    context.startActivity(IMHelper.getInstance().getKit().getChattingActivityIntent(imId, "YOUR_APP_KEY"));
  }
  
  public static void openConversationList(Context context)
  {
    context.startActivity(IMHelper.getInstance().getKit().getConversationActivityIntent());
  }
}
