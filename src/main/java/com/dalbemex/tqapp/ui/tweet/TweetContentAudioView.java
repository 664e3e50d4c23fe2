/*
 * A tweet content view whose media slot is a TweetAudioView. getMediaView creates that view and
 * keeps a reference to it, and bindData then passes it the tweet's id and audio.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalbemex.tqapp.modules.tweets.TweetInfo;

public class TweetContentAudioView extends TweetContentView {
    private TweetAudioView audioView;

    public TweetContentAudioView(Context context) {
        super(context);
    }

    public TweetContentAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TweetContentAudioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     *
     * -----------------------------------------------------
     * methods override or interface implements
     *
     * -----------------------------------------------------
     */


    @Override
    public void bindData(TweetInfo tweet, boolean showPic) {
        super.bindData(tweet, showPic);

        // A null tweet binds id 0 with no audio, which TweetAudioView treats as empty and so does
        // not draw.
        if (this.audioView != null && tweet != null) {
            this.audioView.bindData(tweet.getId(), tweet.getAudios());
        } else {
            this.audioView.bindData(0, null);
        }
    }

    @Override
    protected View getMediaView(ViewGroup group) {
        // bindData depends on this field, so getMediaView must already have run.
        this.audioView = new TweetAudioView(group.getContext());

        return this.audioView;
    }
}
