/*
 * Background task for publishing a text tweet: work calls TweetService.createTweet and returns the
 * result boxed as a Long, then onSuccess or onError dismisses the progress dialog and reports. A
 * result above zero shows the success toast, finishes the activity and publishes an
 * EventTweetContentChange with refresh set; zero or less shows the failure toast.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;

import com.dalbemex.common.task.TaskCallback;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.tweets.EventTweetContentChange;
import com.dalbemex.tqapp.modules.tweets.TweetCreateRequest;
import com.dalbemex.tqapp.modules.tweets.TweetService;

class TweetCreateTask implements TaskCallback {

    final TweetPublishActivity activity;

    final TweetCreateRequest request;

    final ProgressDialogHelper loadingDialog;

    final Context context;

    TweetCreateTask(TweetPublishActivity theActivity, TweetCreateRequest theRequest, ProgressDialogHelper theLoadingDialog,
            Context theContext) {

        activity = theActivity;
        request = theRequest;
        loadingDialog = theLoadingDialog;
        context = theContext;
    }

    @Override
    public Object work() {
        // An exception from createTweet is reported here and leaves the result at 0, so the task
        // still completes through onSuccess with the failure toast.
        long result = 0;
        try {
            result = TweetService.createTweet(request);
        } catch (Exception e) {
            CrashHandler.reportError("TweetPublishActivity.TweetService.tweetCreate", e);
        }
        return result;
    }

    @Override
    public void onError(Exception exp) {
        CrashHandler.reportError("TweetPublishActivity" + "submit", exp);
        loadingDialog.dismissProgress();
        ToastUtils.showToastRes(context, R.string.tweet_create_fail);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast holds because work boxes a long into a Long.
        long result = (Long) object;
        loadingDialog.dismissProgress();
        if (result > 0) {
            ToastUtils.showToastRes(context, R.string.tweet_create_success);
            activity.finish();

            // The true flag makes subscribers such as TweetsMainFragment schedule a timeline
            // refresh.
            EventTweetContentChange.publish(activity, true);
        }
        else {
            ToastUtils.showToastRes(context, R.string.tweet_create_fail);
        }
    }
}
