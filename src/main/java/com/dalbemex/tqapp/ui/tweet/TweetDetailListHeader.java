/*
 * Shows one tweet as the header of a tweet detail list. Construction inflates the header layout
 * into this view and finds the container that will hold the tweet. The first setContent call picks
 * a content view from the tweet's attachment type, adds it to that container at full width and
 * wrapped height, and binds the tweet. Like counts, comment counts and the comment click listener
 * are then forwarded to that same content view.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.tweets.TweetHelper;
import com.dalbemex.tqapp.modules.tweets.TweetInfo;

public class TweetDetailListHeader extends LinearLayout implements View.OnClickListener {

    private static final String LOG_TAG = "TweetDetailListHeader";

    private ViewGroup tweetControler;
    /**
     * Null until the first setContent. After that the same view is kept and only rebound, so a
     * later tweet with a different attachment type is still shown in the view type chosen first.
     */
    private TweetContentView tweetView;
    private TweetInfo tweet;

    public TweetDetailListHeader(Context context) {
        super(context);

        initView();
    }

    public TweetDetailListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public TweetDetailListHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.tweet_detail_list_header, this);

        assignViews();
    }

    protected void assignViews() {
        tweetControler = (ViewGroup)findViewById(R.id.tweet_content);
    }

    /**
     * Call only after setContent, since tweetView is null before it.
     */
    public void displayCommentCount(long commentCount) {
        tweetView.displayCommentCount(commentCount);
    }

    public void displayLikeCount(long likeCount) {
        tweetView.displayLikeCount(likeCount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * A listener passed before setContent is dropped, not stored for later.
     */
    public void setCommentClickListener(OnClickListener listener) {
        if (tweetView != null) {
            tweetView.setCommentClickListener(listener);
        }
    }

    public void setContent(TweetInfo tweet) {
        LogHelper.debugFormat(LOG_TAG, "init: %s", tweet);
        this.tweet = tweet;

        if (tweetView == null) {
            // Pick the content view matching the tweet's attachment type
            switch (TweetHelper.getAttachmentTypeOf(tweet)) {
                case PICTURE:
                    tweetView = new TweetContentImageView(getContext());
                    break;
                case AUDIO:
                    tweetView = new TweetContentAudioView(getContext());
                    break;
                case KALAOK:
                    tweetView = new TweetContentKalaokView(getContext());
                    break;
                default:
                    tweetView = new TweetContentView(getContext());
                    break;
            }
            tweetControler.addView(tweetView);
            ViewUtils.setMatchWidth(tweetView);
            ViewUtils.setWrapHeight(tweetView);
        }
        tweetView.bindData(tweet, false);
    }

}
