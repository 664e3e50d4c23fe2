/*
 * Renders one tweet as a card and handles the actions on it. Each constructor runs init, which
 * inflates the layout, caches the child views, lets a subclass add a media view through
 * getMediaView, and wires the clickable areas to onClick. bindData copies a TweetInfo into the
 * views and stores it in data, which every click handler and menu reads later, so a tweet should
 * be bound before the user interacts; onClick ignores clicks while data is null. For the overflow
 * menu, the user's own tweet gets a delete menu at once. For anyone else's tweet, the author's
 * home info is requested first and the menu is chosen by the relation in the response.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.DialogUtils;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.RelativeTimeHelper;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.tweets.EventTweetChangeLike;
import com.dalbemex.tqapp.common.PageLauncher;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.friends.FriendManager;
import com.dalbemex.tqapp.modules.tweets.TweetDeleteCallback;
import com.dalbemex.tqapp.modules.tweets.TweetHelper;
import com.dalbemex.tqapp.modules.tweets.TweetInfo;
import com.dalbemex.tqapp.modules.tweets.TweetService;
import com.dalbemex.tqapp.modules.users.UserGetHomeInfoResponse;
import com.dalbemex.tqapp.modules.users.UserGetHomeInfoResponseHandler;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.modules.users.UserService;
import com.dalbemex.tqapp.widget.TweetTextView;
import com.dalbemex.tqapp.widget.UserAvatarView;
import com.dalbemex.tqapp.widget.UserInfoGenderView;
import com.dalbemex.tqapp.widget.ViewLikeImage;

public class TweetContentView extends LinearLayout implements View.OnClickListener{
    private static final String LOG_TAG = "TweetAudioView";
    /**
     * The tweet currently shown, or null. bindData sets it, and removeFollowing, showOptionsMenu
     * and deleteTweet read it, so they require a bound tweet.
     */
    TweetInfo data;
    private UserAvatarView userAvatar;
    private TextView tweetUsername;
    private TextView tweetSource;
    private TweetTextView tweetText;
    private TextView tweetCreateTime;
    private TextView tweetCommentCount;
    private LinearLayout tweetLikeLayout;
    private LinearLayout tweetCommentLayout;
    private ViewLikeImage likeImage;
    private TextView tweetLikeCount;
    private RelativeLayout menuOverflow;
    private UserInfoGenderView userGenderView;
    private View viewSpace;

    TweetDeleteCallback deleteTweetHandler = new TweetDeleteHandler(this);

    /**
     * Created once per view with a reference to it and reused by every getUserHomeInfo request.
     */
    private UserGetHomeInfoResponseHandler getHomeInfoHandler = new UserHomeInfoHandler(this);

    /**
     * All three constructors end in init, so the card is fully built whether it is created in code
     * or inflated from XML.
     */
    public TweetContentView(Context context) {
        super(context);
        init();
    }

    public TweetContentView(Context context,
                            AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TweetContentView(Context context,
                            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Looks up the children of the layout that init has just inflated; before that inflation every
     * lookup would return null.
     */
    private void assignViews() {
        menuOverflow = (RelativeLayout) findViewById(R.id.menu_overflow);
        userAvatar = (UserAvatarView) findViewById(R.id.user_avatar);
        tweetUsername = (TextView) findViewById(R.id.tweet_username);
        menuOverflow = (RelativeLayout) findViewById(R.id.menu_overflow);
        tweetSource = (TextView) findViewById(R.id.tweet_source);
        tweetText = (TweetTextView) findViewById(R.id.tweet_text);
        tweetLikeLayout = (LinearLayout) findViewById(R.id.tweet_like_layout);
        tweetLikeCount = (TextView) findViewById(R.id.tweet_like_count);
        tweetCommentLayout = (LinearLayout) findViewById(R.id.tweet_comment_layout);
        tweetCommentCount = (TextView) findViewById(R.id.tweet_comment_count);
        tweetCreateTime = (TextView) findViewById(R.id.tweet_createtime);
        likeImage = (ViewLikeImage) findViewById(R.id.tweet_like_state);
        userGenderView = (UserInfoGenderView) findViewById(R.id.user_gender);
        viewSpace = findViewById(R.id.view_space);
    }

    /**
     * Stores the tweet in data before touching the views, so later clicks act on the same object
     * that was drawn. A null tweet clears every text, hides the body, binds the avatar to an empty
     * string with id 0 and shows the unliked state, so none of the previous tweet's content stays
     * on screen.
     */
    private void bindData(TweetInfo tweet) {
        data = tweet;
        if (tweet != null) {
            userAvatar.bindData(UserInfoHelper.getAvatarOrDefault(tweet.getUser()), UserInfoHelper.getUserId(tweet.getUser()));
            ViewUtils.setTextString(tweetUsername, UserInfoHelper.getDisplayName(tweet.getUser()));
            userGenderView.bindData(UserInfoHelper.getGender(tweet.getUser()), UserInfoHelper.getAgeValue(tweet.getUser()));
            ViewUtils.setTextString(tweetSource, tweet.getSource());
            // The normalised text is used both as content and as the visibility test, so a tweet
            // whose text is empty hides tweetText entirely.
            String content = TweetHelper.nonNullText(tweet.getText());
            tweetText.bindData(content);
            ViewUtils.setVisible(tweetText, !TextUtils.isEmpty(content));
            ViewUtils.setTextString(tweetCreateTime, RelativeTimeHelper.describeTime(tweet.getCreatetime()));
            ViewUtils.setTextString(tweetCommentCount, TweetHelper.formatCommentCount(tweet.getComment_count()));
            ViewUtils.setTextString(tweetLikeCount, TweetHelper.formatLikeCount(tweet.getLike_count()));
            likeImage.bindData(data.getLiked());
        } else {
            LogHelper.warn(LOG_TAG, "tweet is null");
            userAvatar.bindData("", 0L);
            ViewUtils.setTextString(tweetUsername, "");
            ViewUtils.setTextString(tweetSource, "");
            tweetText.bindData("");
            ViewUtils.setVisible(tweetText, false);
            ViewUtils.setTextString(tweetCreateTime, "");
            ViewUtils.setTextString(tweetCommentCount, "");
            ViewUtils.setTextString(tweetLikeCount, "");
            likeImage.bindData(false);
        }
    }

    /**
     * The order matters: assignViews needs the inflated children, and loadMediaView needs the
     * tweet_media container found after inflation.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.tweet_content_view, this);
        assignViews();
        loadMediaView();
        ViewUtils.setOnClick(menuOverflow, this);
        ViewUtils.setOnClick(userAvatar, this);
        ViewUtils.setOnClick(tweetUsername, this);
        ViewUtils.setOnClick(tweetCommentLayout, this);
        ViewUtils.setOnClick(tweetLikeLayout, this);
    }

    /**
     * When getMediaView returns a view, it is added at full width and content height. When it
     * returns null, as the base class does, the container is hidden and given zero height so it
     * takes no space. An exception thrown by a subclass is reported and logged instead of failing
     * the view's construction.
     */
    private void loadMediaView() {
        ViewGroup group = (ViewGroup) findViewById(R.id.tweet_media);
        if (group != null) {
            try {
                View mediaView = getMediaView(group);
                if (mediaView != null) {
                    group.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    ViewUtils.setVisible(group, false);
                    ViewUtils.setHeight(group, 0);
                }
            } catch (Exception e) {
                CrashHandler.reportError("TweetAudioView.loadMediaView", e);
                LogHelper.logError(LOG_TAG, "loadMediaView", e);
            }
        }
    }

    /**
     * Needs a bound tweet. The author's id comes from data and the viewer's id from LoginService,
     * and both go to FriendManager's dialog.
     */
    final void removeFollowing() {
        long otherId = UserInfoHelper.getUserId(data.getUser());
        long myId = LoginService.getUserId();
        FriendManager.showRemoveFollowingDialog(getContext(), myId, otherId, new TweetEmptyCallback(this));
    }

    /**
     * Relation 1 or 2 opens the unfollow menu, and relation 0 or 3 the normal menu. Any other
     * value matches no case, so no menu appears.
     */
    final void showOptionsMenuByRelation(UserGetHomeInfoResponse result) {
        switch (result.getRelation()) {
            case 0:
                showOptionsMenuNormal();
                break;
            case 1:
                showOptionsMenuUnfollow();
                break;
            case 2:
                showOptionsMenuUnfollow();
                break;
            case 3:
                showOptionsMenuNormal();
                break;
        }
    }

    /**
     * The spacer's visibility is set after the tweet fields and independently of them, so it is
     * applied even when the tweet is null.
     */
    public void bindData(TweetInfo tweet, boolean showSpace) {
        bindData(tweet);
        ViewUtils.setVisible(viewSpace, showSpace);
    }

    /**
     * The confirm dialog appears only for the logged-in user's own tweet; for any other tweet the
     * call does nothing.
     */
    protected void deleteTweet() {
        if (TweetHelper.isOwnTweet(data)) {
            DialogUtils.showConfirmById(getContext(), R.string.system_dialog_title,
                    R.string.system_delete_confirm, new TweetDeleteConfirmListener(this));
        }
    }

    /**
     * Changes only the displayed text and leaves data untouched, so the shown count and the stored
     * tweet's count can differ until the next bind.
     */
    public void displayCommentCount(long count) {
        ViewUtils.setTextString(tweetCommentCount, TweetHelper.formatCommentCount(count));
    }

    public void displayLikeCount(long count) {
        ViewUtils.setTextString(tweetLikeCount, TweetHelper.formatLikeCount(count));
    }

    /**
     * Hook for subclasses. It is called from init during construction, so an override runs before
     * its own class's field initializers and before any tweet is bound.
     */
    protected View getMediaView(ViewGroup group) {
        return null;
    }

    /**
     * A false return from UserService.getHomeInfo is treated as failure: a toast is shown and no
     * menu will follow.
     */
    public void getUserHomeInfo(long userId) {
        boolean result = UserService.getHomeInfo(userId, this.getHomeInfoHandler);
        if (!result) {
            ToastUtils.showToastRes(getContext(), R.string.request_fail);
        }
    }

    /**
     * Avatar and username both open the author's home page. The comment area opens the detail page
     * with ACTION_COMMENT, which makes that page start the comment editor on its first resume.
     */
    @Override
    public void onClick(View v) {
        if (data != null) {
            switch (v.getId()) {
                case R.id.user_avatar:
                    PageLauncher.showUserHome(getContext(), UserInfoHelper.getUserId(data.getUser()), data.getUser());
                    break;
                case R.id.tweet_username:
                    PageLauncher.showUserHome(getContext(), UserInfoHelper.getUserId(data.getUser()), data.getUser());
                    break;
                case R.id.menu_overflow:
                    showOptionsMenu();
                    break;
                case R.id.tweet_like_layout:
                    tweetLike(data);
                    break;
                case R.id.tweet_comment_layout:
                    TweetDetailFragment.showActivity(this.getContext(),
                            data.getId(), data, TweetDetailFragment.ACTION_COMMENT);
                    break;
            }
        }
    }

    /**
     * Replaces the listener that init installed on the comment area, so clicks there no longer
     * reach onClick.
     */
    public void setCommentClickListener(OnClickListener listener) {
        ViewUtils.setOnClick(tweetCommentLayout, listener);
    }

    /**
     * Called with a non-null data from onClick. The menu for other users' tweets appears only
     * after the home-info response arrives.
     */
    public void showOptionsMenu() {
        if (TweetHelper.isOwnTweet(data)) {
            showOptionsMenuSelf();
        } else {
            getUserHomeInfo(UserInfoHelper.getUserId(data.getUser()));
        }
    }

    /**
     * The logged-in user's id is read once, when the menu opens, and handed to the listener
     * together with the context.
     */
    protected void showOptionsMenuNormal() {
        Context context = getContext();
        long userId = LoginService.getUserId();
        DialogUtils.showListDialog(context, null, new String[]{
                ResourceUtils.getString(context, R.string.tweet_options_follow),
                ResourceUtils.getString(context, R.string.tweet_options_report),
                ResourceUtils.getString(context, R.string.tweet_options_cancel)},
                new TweetMoreDialogListener(this, context, userId));
    }

    protected void showOptionsMenuSelf() {
        Context context = getContext();
        DialogUtils.showListDialog(context, null, new String[]{
                ResourceUtils.getString(context, R.string.tweet_options_delete),
                ResourceUtils.getString(context, R.string.tweet_options_cancel)},
                new TweetDeleteDialogListener(this));
    }

    protected void showOptionsMenuUnfollow() {
        Context context = getContext();
        DialogUtils.showListDialog(context, null, new String[]{
                ResourceUtils.getString(context, R.string.tweet_options_unfollow),
                ResourceUtils.getString(context, R.string.tweet_options_cancel)},
                new UnfollowDialogListener(this));
    }

    /**
     * Does nothing for a null tweet or when checkIsLogin reports no login. Otherwise it sends the
     * like or unlike request, then flips the local liked state and icon right away without waiting
     * for the server. Both counts are redrawn from the tweet after setLikedState, and
     * EventTweetChangeLike is published so subscribers such as TweetDetailFragment can update
     * their own copy of the tweet.
     */
    protected void tweetLike(TweetInfo tweet) {
        if (tweet == null) return;
        if (LoginService.checkIsLogin(getContext())) {
            if (!TweetHelper.isLiked(tweet)) {
                //点赞
                TweetService.likeTweet(tweet.getId(), (byte) 1, (short) 0);
                TweetHelper.setLikedState(tweet, true);
                this.likeImage.bindData(true);
            } else {
                //取消点赞
                TweetService.likeTweet(tweet.getId(), (byte) 0, (short) 0);
                TweetHelper.setLikedState(tweet, false);
                likeImage.bindData(false);
            }
            displayCommentCount(tweet.getComment_count());
            displayLikeCount(tweet.getLike_count());
            EventTweetChangeLike.publish(this, tweet.getId(), tweet.getLiked(), tweet.getLike_count());
        }
    }
}
