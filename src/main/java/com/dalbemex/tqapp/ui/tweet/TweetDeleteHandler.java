/*
 * Delete-response callback for a tweet view: errors are logged and toasted, and success shows a
 * toast and, when the server confirms this tweet's id, publishes an EventTweetDelete so
 * subscribers such as TweetsMainFragment can react.
 */
package com.dalbemex.tqapp.ui.tweet;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.util.CollectionHelper;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.tweets.EventTweetDelete;
import com.dalbemex.tqapp.modules.tweets.TweetDeleteCallback;
import com.dalbemex.tqapp.modules.tweets.TweetDeleteResponse;
import com.dalbemex.tqapp.modules.tweets.TweetHelper;
import com.dalbemex.tqapi.ApiUtils;

class TweetDeleteHandler extends TweetDeleteCallback {

    final TweetContentView view;

    TweetDeleteHandler(TweetContentView theView) {
        view = theView;
    }

    @Override
    public void onError(int errorCode, String errorDesc) {
        CrashHandler.logError("TweetAudioView.TweetDeleteHandler", errorCode, errorDesc);
        // Error codes that ApiUtils.isValidId accepts show the server's errorDesc; the rest show
        // the generic system_request_fail string.
        if (ApiUtils.isValidId(errorCode)) {
            ToastUtils.showToastText(view.getContext(), errorDesc);
        }
        else {
            ToastUtils.showToastRes(view.getContext(), R.string.system_request_fail);
        }
    }

    @Override
    public void onSuccess(TweetDeleteResponse response) {
        ToastUtils.showToastRes(view.getContext(), R.string.system_delete_success);
        // The success toast is shown regardless; the event goes out only if success_ids contains
        // the id, boxed with Long.valueOf so it is compared as a Long.
        if (CollectionHelper.contains(response.getSuccess_ids(), Long.valueOf(TweetHelper.getTweetId(view.data)))) {
            EventTweetDelete.publish(getClass().getName(), TweetHelper.getTweetId(view.data));
        }
    }
}
