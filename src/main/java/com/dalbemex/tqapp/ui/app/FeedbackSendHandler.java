package com.dalbemex.tqapp.ui.app;

import android.content.Context;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.helps.FeedbackSendCall;
import com.dalbemex.tqapp.modules.helps.FeedbackSendResponse;

/**
 * Callback for a feedback send. It finishes the activity only on success.
 */
class FeedbackSendHandler extends FeedbackSendCall {
    final Context context;
    final AppFeedbackActivity activity;

    FeedbackSendHandler(AppFeedbackActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Logged under the activity's tag. The activity stays open, so the typed text is kept for
        // a retry.
        CrashHandler.logError("AppFeedbackActivity", errCode, errMsg);

        ToastUtils.showToastRes(context, R.string.system_request_fail);
    }

    @Override
    public void onSuccess(FeedbackSendResponse response) {
        ToastUtils.showToastText(context, "感谢你的意见反馈");

        // Closes the feedback screen once the server has accepted the message.
        activity.finish();
    }
}
