/*
 * A tweet content view whose media slot is a TweetKalaokView kept as a TweetAudioView. Binding
 * works as in the audio variant: the tweet's id and audio are passed to it, and a null tweet binds
 * id 0 with no audio.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalbemex.tqapp.modules.tweets.TweetInfo;

public class TweetContentKalaokView extends TweetContentView {
    private TweetAudioView audioView;

    public TweetContentKalaokView(Context context) {
        super(context);
    }

    public TweetContentKalaokView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TweetContentKalaokView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindData(TweetInfo tweet, boolean showPic) {
        super.bindData(tweet, showPic);

        if (this.audioView != null && tweet != null) {
            this.audioView.bindData(tweet.getId(), tweet.getAudios());
        } else {
            this.audioView.bindData(0, null);
        }
    }


    @Override
    protected View getMediaView(ViewGroup group) {
        // Being stored in the TweetAudioView field means TweetKalaokView must extend
        // TweetAudioView.
        this.audioView = new TweetKalaokView(group.getContext());

        return this.audioView;
    }
}
