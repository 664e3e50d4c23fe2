/*
 * Publishes a tweet in the background and reports the outcome: work returns what
 * createTweetDeferred gives, and onSuccess dismisses the progress dialog and, for a result above
 * zero, shows the success toast, finishes the activity and fires an EventTweetContentChange with
 * refresh set.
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

/**
 * Same flow as TweetCreateTask, for a tweet with pictures, through createTweetDeferred.
 */
class TweetPictureCreateTask implements TaskCallback {

    final TweetPublishActivity activity;

    final TweetCreateRequest request;

    final ProgressDialogHelper loadingDialog;

    final Context context;

    TweetPictureCreateTask(TweetPublishActivity theActivity, TweetCreateRequest theRequest, ProgressDialogHelper theLoadingDialog,
            Context theContext) {

        activity = theActivity;
        request = theRequest;
        loadingDialog = theLoadingDialog;
        context = theContext;
    }

    @Override
    public Object work() {
        // Nothing is caught here, so an exception from createTweetDeferred propagates out of work
        // instead of becoming a 0 result as in the other create tasks.
        return TweetService.createTweetDeferred(request);
    }

    @Override
    public void onError(Exception exp) {
        // A failure reported here closes the progress dialog before showing the failure toast.
        CrashHandler.reportError("TweetPublishActivity" + "submit", exp);
        loadingDialog.dismissProgress();
        ToastUtils.showToastRes(context, R.string.tweet_create_fail);
    }

    @Override
    public void onSuccess(Object object) {
        // The value is cast to Long, so createTweetDeferred's result has to box to a Long.
        long result = (Long) object;
        loadingDialog.dismissProgress();
        if (result > 0) {
            ToastUtils.showToastRes(context, R.string.tweet_create_success);
            activity.finish();

            EventTweetContentChange.publish(activity, true);
        }
        else {
            ToastUtils.showToastRes(context, R.string.tweet_create_fail);
        }
    }
}
