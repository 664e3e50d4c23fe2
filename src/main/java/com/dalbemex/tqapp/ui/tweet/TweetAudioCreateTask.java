/*
 * Background task for publishing an audio tweet: work calls TweetService.createAudioTweet and
 * returns its result, then onSuccess or onError closes the progress dialog and reports the
 * outcome. A result above zero counts as success: it shows the success toast, finishes the
 * activity and publishes an EventTweetContentChange asking subscribers to refresh; zero or less
 * shows the failure toast.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;

import com.dalbemex.common.task.TaskCallback;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.tweets.EventTweetContentChange;
import com.dalbemex.tqapp.modules.tweets.TweetCreateAudioRequest;
import com.dalbemex.tqapp.modules.tweets.TweetService;

class TweetAudioCreateTask implements TaskCallback {

    final TweetPublishRecordActivity activity;

    final TweetCreateAudioRequest request;

    final ProgressDialogHelper loadingDialog;

    final Context context;

    TweetAudioCreateTask(TweetPublishRecordActivity theActivity, TweetCreateAudioRequest theRequest, ProgressDialogHelper theLoadingDialog,
            Context theContext) {

        activity = theActivity;
        request = theRequest;
        loadingDialog = theLoadingDialog;
        context = theContext;
    }

    @Override
    public Object work() {
        // Starts at 0 so that a thrown exception yields a non-positive result, which onSuccess
        // turns into the failure toast instead of going through onError.
        Number result = 0;
        try {
            result = TweetService.createAudioTweet(request);
        } catch (Exception e) {
            CrashHandler.reportError("TweetPublishRecordActivity.PublishAudioTask.doInBackground", e);
        }
        return result;
    }

    @Override
    public void onError(Exception exp) {
        CrashHandler.reportError("TweetPublishRecordActivity" + "submit", exp);
        loadingDialog.dismissProgress();
        ToastUtils.showToastRes(context, R.string.tweet_create_fail);
    }

    @Override
    public void onSuccess(Object object) {
        // longValue accepts any Number, covering both the Integer 0 default and whatever
        // createAudioTweet returns.
        long result = ((Number) object).longValue();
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
