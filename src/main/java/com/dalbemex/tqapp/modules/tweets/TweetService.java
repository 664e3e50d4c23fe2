/*
 * Static entry point for tweet and tweet comment operations. The comment methods share one
 * CommentClient, and the tweet methods go through the TweetsClient singleton; some return the
 * client's boolean, while the create calls return its long result. loadMainTimeline runs a
 * background task that prefers the local cache, while loadTimeline always asks the server and
 * caches the reply through ForwardingTimelineCallback. handleCreateTweetRequest creates a tweet
 * from JSON held in a Bundle.
 */
package com.dalbemex.tqapp.modules.tweets;

import android.os.Bundle;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.task.TaskRunner;
import com.dalbemex.common.util.JsonUtils;
import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.tqapi.ListRequest;
import com.dalbemex.tqapp.modules.api.RequestHelper;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.comments.CommentClient;
import com.dalbemex.tqapp.modules.comments.CommentCreateCallback;
import com.dalbemex.tqapp.modules.comments.CommentCreateRequest;
import com.dalbemex.tqapp.modules.comments.CommentDeleteCallback;
import com.dalbemex.tqapp.modules.comments.CommentDeleteRequest;
import com.dalbemex.tqapp.modules.comments.CommentGetListCallback;
import com.dalbemex.tqapp.modules.comments.CommentGetListRequest;
import com.dalbemex.tqapp.modules.comments.CommentReplyCallback;
import com.dalbemex.tqapp.modules.comments.CommentReplyRequest;

public class TweetService {
    /**
     * Created once with "/tweet/" and shared by all four comment methods below.
     */
    private static CommentClient commentClient = new CommentClient("/tweet/");

    public static void handleCreateTweetRequest(Bundle bundle) {
        LogHelper.debugFormat("TweetService", "tweetCreateInServiceHandler(): %s", bundle);
        // A null bundle is skipped after the debug line above, and no tweet is created.
        if (bundle != null) {
            // The request JSON is read from the "arg0" key; a null result is logged as a warning
            // and nothing is sent.
            TweetCreateRequest createEntity = JsonUtils.fromJsonSafe(bundle.getString("arg0"), TweetCreateRequest.class);
            if (createEntity == null) {
                LogHelper.warn("TweetService", "tweetCreateInServiceHandler() TweetCreateRequest is null");
            } else if (TweetsClient.getInstance().tweetCreate(createEntity) <= 0) {
                LogHelper.warn("TweetService", "TweetsClient.getInstance().tweetCreate(createEntity) fail");
            } else {
                LogHelper.debug("TweetService", "tweetCreateInServiceHandler() Success.");
            }
        }
    }

    public static boolean replyToComment(long userId, long tweetId, String text, long replyCommentId, CommentReplyCallback callback) {
        // Each comment request goes through RequestHelper.ensureMsgid before its fields are set;
        // the tweet requests further down do not.
        CommentReplyRequest request = RequestHelper.ensureMsgid(new CommentReplyRequest());
        request.setId(tweetId);
        request.setUid(userId);
        request.setText(text);
        request.setReply_comment_id(replyCommentId);
        commentClient.replyComment(request, callback);
        // Returns true every time, unlike deleteComment, which returns the client's result.
        return true;
    }

    public static boolean createComment(long userId, long tweetId, String text, CommentCreateCallback callback) {
        CommentCreateRequest request = RequestHelper.ensureMsgid(new CommentCreateRequest());
        request.setId(tweetId);
        request.setUid(userId);
        request.setText(text);
        commentClient.createComment(request, callback);
        return true;
    }

    public static boolean deleteComment(long commentId, long tweetId, CommentDeleteCallback callback) {
        CommentDeleteRequest request = RequestHelper.ensureMsgid(new CommentDeleteRequest());
        request.setComment_id(commentId);
        // The tweet id is sent as a string object_id, while create and reply set it as a numeric
        // id.
        request.setObject_id(NumberHelper.longToString(tweetId));
        return commentClient.deleteComment(request, callback);
    }

    public static boolean getCommentList(CommentGetListRequest request, CommentGetListCallback callback) {
        return commentClient.getCommentList(request, callback);
    }

    public static boolean loadMainTimeline(int count, TweetGetListCallback callback) {
        // Returns true right after handing the task to TaskRunner; the cache lookup, the fallback
        // request and the callback all happen in the task.
        TaskRunner.run(new TimelineLoadTask(count, callback));
        return true;
    }

    public static boolean likeTweet(long tweetId, byte action, short actionSource) {
        // The reply goes to a new TweetResponseCallback that the caller never sees.
        return likeTweet(tweetId, action, actionSource, new TweetResponseCallback());
    }

    public static boolean getTweetList(TweetGetListRequest request, TweetGetListCallback callback) {
        return TweetsClient.getInstance().getPublicTimelineAsync(request, callback);
    }

    public static boolean getUserTweetList(UserTweetGetListRequest request, TweetGetListCallback callback) {
        return TweetsClient.getInstance().getUserTimelineAsync(request, callback);
    }

    public static boolean loadTimeline(int count, TweetGetListCallback callback) {
        // Unlike loadMainTimeline, this never reads the cache: it asks the server with ACTION_TOP
        // and cursor 0, and the wrapper caches the reply before the caller's callback runs.
        return getTweetList(new TweetGetListRequest(count, ListRequest.ACTION_TOP, 0), new ForwardingTimelineCallback(callback));
    }

    public static boolean likeTweet(long tweetId, byte action, short actionSource, TweetResponseCallback callback) {
        TweetUserLikeRequest request = new TweetUserLikeRequest();
        request.setTweetid(tweetId);
        // The uid comes from LoginService.getUserId() rather than from a parameter.
        request.setUid(LoginService.getUserId());
        request.setAction(action);
        request.setAction_source(actionSource);
        return TweetsClient.getInstance().tweetLikeAsync(request, callback);
    }

    public static boolean deleteTweet(long tweetId, TweetDeleteCallback callback) {
        TweetDeleteRequest request = new TweetDeleteRequest();
        // Sends a single id; getIds() must return an existing list for the add to work.
        request.getIds().add(tweetId);
        return TweetsClient.getInstance().tweetDeleteAsync(request, callback);
    }

    public static long createTweet(TweetCreateRequest createRequest) {
        // Returns the client's long result directly; handleCreateTweetRequest treats 0 or less
        // from the same call as failure.
        return TweetsClient.getInstance().tweetCreate(createRequest);
    }

    public static long createAudioTweet(TweetCreateAudioRequest createAudioRequest) {
        return TweetsClient.getInstance().tweetCreateAudio(createAudioRequest);
    }

    public static long createTweetDeferred(TweetCreateRequest createRequest) {
        // Hands the whole request to uploadPictures and returns that call's long result.
        return TweetsClient.getInstance().uploadPictures(createRequest);
    }
}
