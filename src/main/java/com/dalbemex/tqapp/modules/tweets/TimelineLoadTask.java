/*
 * Background task for the main timeline. work() tries the local tweet cache and falls back to a
 * server request for the public timeline, and onSuccess or onError then relay the outcome to the
 * caller's callback. A failure while reading the cache is reported and logged but does not stop
 * the fallback.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.task.TaskCallback;
import com.dalbemex.common.util.ExceptionHelper;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapi.ListRequest;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.db.TweetClient;

// Serves the cached timeline when it has tweets, otherwise fetches it from the server.
final class TimelineLoadTask implements TaskCallback {
    final TweetGetListCallback callback;
    final int count;

    TimelineLoadTask(int count, TweetGetListCallback callback) {
        this.count = count;
        this.callback = callback;
    }

    @Override
    public Object work() throws Exception {
        try {
            TweetGetListResponse response = TweetClient.getInstance().getCachedTweets(this.count);
            // A cached response with zero tweets counts as a miss, so an empty cache still leads
            // to the server request.
            if (response.getTweets().size() > 0) {
                return response;
            }
        } catch (Exception ex) {
            CrashHandler.reportError("TweetService.getMainTimeline", ex);
            LogHelper.logError("TweetService", "getMainTimeline", ex);
        }
        // Reached on an empty cache or a cache exception; an exception thrown by this request is
        // not caught here and leaves work() as a failure.
        return TweetsClient.getInstance().getPublicTimeline(new TweetGetListRequest(this.count, ListRequest.ACTION_TOP, 0));
    }

    @Override
    public void onError(Exception ex) {
        CrashHandler.reportError("TweetService.getMainTimeline.onFailure", ex);
        // Every failure from work() is passed on with the fixed code 1 and the exception's
        // message.
        this.callback.onError(1, ExceptionHelper.getExceptionMessage(ex));
    }

    @Override
    public void onSuccess(Object result) {
        TweetGetListResponse response = (TweetGetListResponse) result;
        // Cached and fetched responses alike pass this check; a failed one hands the server's ret
        // code and msg to onError.
        if (ApiUtils.isSuccess(response)) {
            this.callback.onSuccess(response);
        } else {
            this.callback.onError(response.getRet(), response.getMsg());
        }
    }
}
