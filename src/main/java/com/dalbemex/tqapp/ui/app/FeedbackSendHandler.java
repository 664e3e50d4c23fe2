/*
 * Receives the outcome of a feedback submission started by AppFeedbackActivity. An error is logged
 * through CrashHandler and shown as a request-failure toast, and the activity stays open. Success
 * shows a fixed text toast and closes the activity.
 */
package com.dalbemex.tqapp.ui.app;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.helps.FeedbackSendCall;
import com.dalbemex.tqapp.modules.helps.FeedbackSendResponse;

class FeedbackSendHandler extends FeedbackSendCall {
    /**
     * Held so the callbacks can toast with the activity and finish it.
     */
    final AppFeedbackActivity activity;

    FeedbackSendHandler(AppFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        CrashHandler.logError("AppFeedbackActivity", errCode, errMsg);

        ToastUtils.showToastRes(activity, R.string.system_request_fail);
    }

    @Override
    public void onSuccess(FeedbackSendResponse response) {
        ToastUtils.showToastText(activity, "感谢你的意见反馈");

        activity.finish();
    }
}
