/*
 * Extends the tweet audio view with song name and singer labels taken from the audio title.
 * Construction runs the superclass setup and then looks up the two labels. Each bindData call
 * fills them after the superclass has bound the audio.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.StringUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.tweets.EventTweetAudioPlayState;
import com.dalbemex.tqapp.modules.tweets.TweetAudioInfo;

import java.util.Arrays;

public class TweetKalaokView extends TweetAudioView {

    private TextView textSongName;
    private TextView textSinger;

    public TweetKalaokView(Context context) {
        super(context);
    }

    public TweetKalaokView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TweetKalaokView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void assignViews() {
        textSongName = (TextView)findViewById(R.id.text_song_name);
        textSinger = (TextView)findViewById(R.id.text_song_singer);
    }

    @Override
    public void bindData(long tweetId, TweetAudioInfo audio) {
        super.bindData(tweetId, audio);

        // Title is "song-singer"; the last part after '-' is the singer
        String songName = "";
        String songSinger = "";
        // A null or empty title leaves both labels empty. The audio itself must not be null, since
        // its title is read here.
        if (!TextUtils.isEmpty(audio.getTitle())) {
            String[] nss = audio.getTitle().split("-");
            // split drops trailing empty strings, so a title made only of dashes, such as "--",
            // yields length 0 and is shown whole as the name. "Song" gives length 1 and is handled
            // the same way. For "A-B-C", the name is "A-B" and the singer is "C".
            switch (nss.length) {
                case 0:
                case 1:
                    songName = audio.getTitle();
                    break;
                case 2:
                    songName = nss[0];
                    songSinger = nss[1];
                    break;
                default:
                    songName = StringUtils.join("-", Arrays.copyOf(nss, nss.length-1));
                    songSinger = nss[nss.length-1];
                    break;
            }
        }
        ViewUtils.setTextString(textSongName, songName);
        ViewUtils.setTextString(textSinger, songSinger);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tweet_kalaok_view;
    }

    @Override
    protected void initView() {
        super.initView();

        assignViews();
    }

    @Subscribe
    @Override
    public void onEventPlayerState(EventTweetAudioPlayState event) {
        super.onEventPlayerState(event);
    }

    @Override
    protected void setOnPlayingState(int playDuration, int duration) {
        super.setOnPlayingState(playDuration, duration);
    }

}
