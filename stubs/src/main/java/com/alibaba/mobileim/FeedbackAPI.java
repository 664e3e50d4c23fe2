// Stand-in for the Alibaba feedback SDK (not served by any registry): its screen is StandInActivity.
package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.channel.event.IWxCallback;

public class FeedbackAPI {
    private static Context context;
    private static String title;

    public static void initFeedback(Context ctx, String appKey, String feedbackTitle, IWxCallback callback) {
        context = ctx.getApplicationContext();
        title = feedbackTitle;
        callback.onSuccess();
    }

    // null until initFeedback has run
    public static Intent getFeedbackActivityIntent() {
        return context == null ? null : StandInActivity.intent(context, "Feedback: " + title);
    }
}
