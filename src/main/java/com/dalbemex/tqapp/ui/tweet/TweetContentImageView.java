/*
 * A tweet content view whose media slot is a TweetImageLayout. getMediaView creates that layout
 * and keeps a reference to it, and bindData passes the tweet's pictures to it.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalbemex.tqapp.modules.tweets.TweetInfo;

public class TweetContentImageView extends TweetContentView {
    private TweetImageLayout viewImages;

    public TweetContentImageView(Context context) {
        super(context);
    }

    public TweetContentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TweetContentImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindData(TweetInfo tweet, boolean showPic) {
        super.bindData(tweet, showPic);

        // tweet must be non-null here. When it has no pictures, setPictures is skipped and the
        // layout keeps the pictures it had before.
        if (tweet.getPics() != null) {
            this.viewImages.setPictures(tweet.getPics());
        }
    }

    /*
     *
     * -----------------------------------------------------
     * methods override
     *
     * -----------------------------------------------------
     */
    @Override
    protected View getMediaView(ViewGroup group) {
        // bindData writes into this field, so it must be created before any binding.
        this.viewImages = new TweetImageLayout(group.getContext());

        return this.viewImages;
    }
}
