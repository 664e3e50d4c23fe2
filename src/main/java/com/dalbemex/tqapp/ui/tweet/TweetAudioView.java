/*
 * A compound view for a tweet's audio clip, with play and stop buttons, a preparing spinner and a
 * time label. bindData records the tweet id and the audio. A click anywhere in the view goes to
 * playSwitch, which reads this tweet's status from the shared TweetAudioPlayerService and then
 * resumes, pauses or starts playback. Player updates arrive as EventTweetAudioPlayState on the
 * bus. The view subscribes when attached, and only if it has a url, and unsubscribes when
 * detached. An event for this tweet selects one of the setOn…State methods, and an event for any
 * other tweet resets the view to the closed state.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.TimeHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.tweets.EventTweetAudioPlayState;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.tweets.TweetAudioInfo;
import com.dalbemex.tqapp.modules.tweets.TweetHelper;
import com.dalbemex.tqapp.service.TweetAudioPlayerService;

import java.io.File;

public class TweetAudioView extends RelativeLayout implements View.OnClickListener {
    private static final String LOG_TAG = "TweetAudioView";

    private LinearLayout audioLayout;

    private ImageView btnPlayStop;
    private ImageView btnPlayStart;
    private ProgressBar progressPlayPrepare;
    private TextView textSecond;

    private long tweetId;
    /**
     * Starts as an empty info so that setOnCloseState, run from the constructors, can call
     * displayAudio before bindData; bindData may later replace it with null.
     */
    private TweetAudioInfo dataAudio = new TweetAudioInfo();

    public TweetAudioView(Context context) {
        super(context);

        initView();
    }

    public TweetAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public TweetAudioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void assignViews() {
        audioLayout = (LinearLayout) findViewById(R.id.audio_layout);
        btnPlayStart = (ImageView) findViewById(R.id.btn_play_start);
        btnPlayStop = (ImageView) findViewById(R.id.btn_play_stop);
        textSecond = (TextView) findViewById(R.id.audio_second);
        progressPlayPrepare = (ProgressBar) findViewById(R.id.play_prepare);
    }

    private void displayAudio() {
        // TweetHelper gives the duration in seconds, and formatMillSecond expects milliseconds: a
        // 15-second clip becomes 15000 ms.
        ViewUtils.setTextString(textSecond, formatMillSecond(TweetHelper.getAudioDuration(dataAudio) * 1000));
    }

    protected static String formatMillSecond(long millis) {
        return TimeHelper.formatDuration(millis);
    }

    private boolean hasContent() {
        // A null info or an empty url counts as no content, so bindData skips drawing and
        // busRegist skips registering.
        if (dataAudio == null || TextUtils.isEmpty(dataAudio.getUrl())) {
            return false;
        }

        return true;
    }

    private void playSwitch() {
        TweetAudioPlayerService player = TweetAudioPlayerService.getInstance();

        // PAUSE resumes and redraws, and PLAYING or START stops. Any other status starts this
        // tweet's url.
        switch (player.getStatus(tweetId)) {
            case PAUSE:
                player.resume();

                // After resuming, the label is redrawn from the player's current position.
                setOnPlayingState(player.getCurrentPosition(), player.getDuration());
                break;
            case PLAYING:
            case START:
                // stopPlay pauses the shared player and then shows the closed state.
                stopPlay();
                break;
            default:
                // A false return from playPath shows the failure text instead of the spinner.
                if (player.playPath(dataAudio.getUrl(), tweetId)) {
                    setOnStartState();
                } else {
                    setOnError();
                }
                break;
        }
    }

    /*
    *
    * -----------------------------------------------------
    * methods public
    *
    * -----------------------------------------------------
    */
    public void bindData(long tweetId, Uri localFile, int second) {
        TweetAudioInfo audio = new TweetAudioInfo();
        // The local Uri's string form becomes the url that playPath receives later.
        audio.setUrl(localFile.toString());
        audio.setSecond(second);

        bindData(tweetId, audio);
    }

    public void bindData(long tweetId, TweetAudioInfo dataAudio) {
        this.tweetId = tweetId;
        this.dataAudio = dataAudio;

        // Without content the label keeps whatever it showed before.
        if (hasContent()) {
            displayAudio();
        }
    }

    public void bindData(long tweetId, File localFile, int second) {
        this.bindData(tweetId, Uri.fromFile(localFile), second);
    }

    protected void busRegist() {
        // Registering only views that have a url keeps empty views from receiving player events.
        if (hasContent()) {
            BusService.register(this);
        }
    }

    protected int getAudioSecond() {
        // A stored duration of 0 or less falls back to the player's position for this tweet.
        int s = TweetHelper.getAudioDuration(dataAudio);
        if (s <= 0) {
            TweetAudioPlayerService player = TweetAudioPlayerService.getInstance();

            s = player.getPosition(this.tweetId);
        }

        return s;
    }

    protected int getLayoutId() {
        return R.layout.tweet_audio_view;
    }

    protected void initView() {
        // The layout is inflated into this view, so assignViews must run afterwards for
        // findViewById to find its children.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);

        assignViews();

        ViewUtils.setOnClick(audioLayout, this);
        ViewUtils.setOnClick(btnPlayStart, this);
        ViewUtils.setOnClick(btnPlayStop, this);

        // A new view shows the play button and the bound duration.
        setOnCloseState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        busRegist();
    }

    @Override
    public void onClick(View v) {
        LogHelper.debugFormat(LOG_TAG, "click view=%s", v.getId());
        switch (v.getId()) {
            // default comes first and falls through, so a click on any id toggles playback.
            default:
            case R.id.btn_play_start:
            case R.id.btn_play_stop:
            case R.id.audio_layout:
                playSwitch();
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        BusService.unregister(this);
    }

    @Subscribe
    public void onEventPlayerState(EventTweetAudioPlayState event) {
        if (event == null) {
            LogHelper.info(LOG_TAG, "bus event: event is null");
        } else if (event.getTweetId() == tweetId) {
            switch (event.getStatus()) {
                case PLAYING:
                    setOnPlayingState(event.getPosition(), event.getLength());
                    break;
                case START:
                    setOnStartState();
                    break;
                case PAUSE:
                    setOnPauseState();
                    break;
                case ERROR:
                    setOnError();
                    break;
                case COMPLETION:
                    setOnCompletionState(event.getLength());
                    break;
                default:
                    setOnCloseState();
                    break;
            }
        } else {
            // Another tweet's event means the player has moved on, so this view returns to idle.
            setOnCloseState();
        }
    }

    protected void setOnCloseState() {
        ViewUtils.setVisible(btnPlayStart, true);
        ViewUtils.setVisible(btnPlayStop, false);
        ViewUtils.setVisible(progressPlayPrepare, false);

        displayAudio();
    }

    protected void setOnCompletionState(int length) {
        ViewUtils.setVisible(btnPlayStart, true);
        ViewUtils.setVisible(btnPlayStop, false);
        ViewUtils.setVisible(progressPlayPrepare, false);
        // length is formatted directly as milliseconds, not scaled up from seconds as in
        // displayAudio.
        ViewUtils.setTextString(textSecond, formatMillSecond(length));
    }

    protected void setOnError() {
        ViewUtils.setVisible(btnPlayStart, true);
        ViewUtils.setVisible(btnPlayStop, false);
        ViewUtils.setVisible(progressPlayPrepare, false);

        ViewUtils.setTextRes(textSecond, R.string.tweet_audio_play_failure);
    }

    protected void setOnPauseState() {
        ViewUtils.setVisible(btnPlayStart, true);
        ViewUtils.setVisible(btnPlayStop, false);
        ViewUtils.setVisible(progressPlayPrepare, false);

        TweetAudioPlayerService player = TweetAudioPlayerService.getInstance();
        // While paused, the label shows the player's total duration rather than the position.
        ViewUtils.setTextString(textSecond, formatMillSecond(player.getDuration()));
    }

    protected void setOnPlayingState(int position, int length) {
        ViewUtils.setVisible(btnPlayStart, false);
        ViewUtils.setVisible(btnPlayStop, true);
        ViewUtils.setVisible(progressPlayPrepare, false);
        // The label shows the elapsed position in milliseconds.
        ViewUtils.setTextString(textSecond, formatMillSecond(position));
    }

    protected void setOnStartState() {
        ViewUtils.setVisible(btnPlayStart, false);
        ViewUtils.setVisible(btnPlayStop, false);
        // Both buttons are hidden while the spinner shows, which means preparing.
        ViewUtils.setVisible(progressPlayPrepare, true);

        ViewUtils.setTextString(textSecond, formatMillSecond(0));
    }

    public void stopPlay() {
        TweetAudioPlayerService player = TweetAudioPlayerService.getInstance();
        player.pause();

        // The closed state redraws the clip's duration from dataAudio.
        setOnCloseState();
    }
}
