/*
 * Plays tweet audio through a single app-wide HandlerAudioPlayer and remembers which tweet the
 * current playback belongs to. Callers start playback with a tweet id, then query status or
 * position by that id; queries for any other tweet get CLOSE or 0, so list rows can ask without
 * knowing what is playing. As the player's state listener, it republishes every state change as an
 * EventTweetAudioPlayState tagged with the current tweet id.
 */
package com.dalbemex.tqapp.service;

import android.net.Uri;

import com.dalbemex.common.media.AudioPlayer;
import com.dalbemex.common.media.AudioPlayerStatus;
import com.dalbemex.common.media.HandlerAudioPlayer;
import com.dalbemex.common.media.PlayerStateListener;
import com.dalbemex.common.util.UriHelper;
import com.dalbemex.tqapp.AppContext;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.bus.tweets.EventTweetAudioPlayState;
import com.dalbemex.tqapp.core.AudioPlayerService;

public class TweetAudioPlayerService implements PlayerStateListener {

    private static TweetAudioPlayerService instance;
    private AudioPlayer player;

    /**
     * Lazily creates the shared instance, checking for null both before and inside the
     * synchronized block.
     */
    public static TweetAudioPlayerService getInstance() {
        if (instance == null) {
            synchronized (AudioPlayerService.class) {
                if (instance == null) {
                    instance = new TweetAudioPlayerService();
                }
            }
        }
        return instance;
    }

    /**
     * Id of the tweet last passed to playUri; it is -1 until then, which isCurrent never matches
     * because it requires a positive id.
     */
    private long tweetId = -1;

    public TweetAudioPlayerService() {
        player = new HandlerAudioPlayer(AppContext.getInstance().getApplicationContext(), this);
    }

    public AudioPlayerStatus getStatus(long tweetId) {
        if (isCurrent(tweetId)) {
            return player.getStatus();
        }
        return AudioPlayerStatus.CLOSE;
    }

    public boolean playUri(Uri uri, long tweetId) {
        // The id is stored before play is called, so getCurrentTweetId and isCurrent report the
        // new tweet from this point on.
        this.tweetId = tweetId;

        try {
            player.play(uri);
            return true;
        }
        catch (Exception ex) {
            CrashHandler.reportError("TweetAudioPlayerService.play", ex);
            return false;
        }
    }

    public boolean playPath(String path, long tweetId) {
        // UriHelper turns the path string into a Uri; everything else is shared with playUri.
        return playUri(UriHelper.parseUri(path), tweetId);
    }

    /**
     * 获取当前播放位置.
     */
    public int getPosition(long tweetId) {
        if (isCurrent(tweetId)) {
            return getCurrentPosition();
        }
        return 0;
    }

    /**
     * pause and resume act on whatever the player holds, regardless of which tweet it belongs to.
     */
    public void pause() {
        player.pause();
    }

    public void resume() {
        player.resume();
    }

    public boolean isCurrent(long tweetId) {
        // Example: after playUri(u, 42), isCurrent(42) is true and isCurrent(7) false; zero or
        // negative ids are never current.
        return tweetId > 0 && this.tweetId == tweetId;
    }

    public boolean isPlaying() {
        return player.getStatus() == AudioPlayerStatus.PLAYING;
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * 获取当前播放的媒体文件时间总长度. 单位: ms
     */
    public int getDuration() {
        return player.getDuration();
    }

    public long getCurrentTweetId() {
        return tweetId;
    }

    @Override
    public void onPlayerStateChanged(AudioPlayerStatus playerState, int position) {
        // Both branches publish the same event: current tweet id, reported position, player position and state.
        switch (playerState) {
            case PLAYING:
                EventTweetAudioPlayState.publish(tweetId, position, player.getCurrentPosition(), playerState);
                break;
            default:
                EventTweetAudioPlayState.publish(tweetId, position, player.getCurrentPosition(), playerState);
                break;
        }

    }
}
