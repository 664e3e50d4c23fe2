/*
 * Runs background tasks delivered as intents on the service's worker thread. onHandleIntent reads
 * the intent's action and dispatches it to TweetService with the intent's extras; tweet creation
 * is the only action handled. Null intents are ignored, unknown actions do nothing, and any
 * exception is reported to CrashHandler rather than propagated.
 */
package com.dalbemex.tqapp.service;

import android.content.Intent;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.base.BaseIntentService;
import com.dalbemex.tqapp.modules.tweets.TweetService;

/**
 * An IntentService subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class TaskIntentService extends BaseIntentService {

    private static final String SERVICE_NAME = "TaskIntentService";
    private static final String LOG_TAG = SERVICE_NAME;

    /**
     * Senders set this as the intent action to have TweetService.handleCreateTweetRequest run with
     * the intent's extras.
     */
    public static final String ACTION_TWEET_CREATE = "com.dalbemex.tqapp.TASK_ACTION_TWEET_CREATE";

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    /**
     * The system instantiates the service through this no-argument constructor, which names the
     * worker after SERVICE_NAME.
     */
    public TaskIntentService() {
        this(SERVICE_NAME);
    }

    public TaskIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogHelper.debugFormat(LOG_TAG, "intent: %s", intent);
        if (null == intent) {
            return;
        }
        String action = intent.getAction();
        try {
            switch (action) {
                case ACTION_TWEET_CREATE:
                    TweetService.handleCreateTweetRequest(intent.getExtras());
                    break;
                default:
            }
        } catch (Exception ex) {
            CrashHandler.reportError("TaskIntentService.onHandleIntent()", ex);
            return;
        }
    }
}
