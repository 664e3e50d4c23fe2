/*
 * Wraps one MediaPlayer at a time to play a URI or file and reports each status change, with the
 * playback position, to a PlayerStateListener. play releases any earlier player, builds a new one
 * and starts asynchronous preparation in START. The MediaPlayer then calls onPrepared, which
 * starts playback, sets PLAYING and starts a ticker that keeps re-sending the position. pause,
 * resume and stop drive the same player, and the end of playback arrives through onCompletion as
 * COMPLETION, or as ERROR if onError saw a failure. The volatile status and hasError fields are
 * shared between the caller, the MediaPlayer callbacks and the ticker's thread.
 */
package com.dalbemex.common.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.task.SimpleTimer;
import com.dalbemex.tqapp.CrashHandler;

import java.io.File;
import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private PlayerStateListener listener;
    /**
     * must be thread safe
     */
    volatile AudioPlayerStatus status = AudioPlayerStatus.CLOSE;
    private Context context;

    /**
     * Set by onError, cleared at the start of every prepare, and read by onCompletion to choose
     * between COMPLETION and ERROR.
     */
    private volatile boolean hasError = false;

    private MediaPlayer mediaPlayer;
    /**
     * One ticker serves every playback; it is cancelled and set up again each time playback starts
     * or resumes.
     */
    private SimpleTimer progressTimer = new PlayerProgressTicker(this);

    public AudioPlayer(Context context) {
        this(context, new NoOpPlayerStateListener());
    }

    public AudioPlayer(Context context, PlayerStateListener listener) {
        this.context = context;
        this.listener = listener;
        status = AudioPlayerStatus.CLOSE;
    }

    /**
     * Every status change goes straight to the listener, on the thread that made the change.
     */
    private void setStatus(AudioPlayerStatus status) {
        this.status = status;
        notifyListener();
    }

    /**
     * 初始化 MediaPlayer
     *
     * @see #startPlayback()
     */
    private boolean prepare(Uri uri) throws IOException {
        // Cleared before the new player exists, so an error from the previous playback cannot turn
        // the next completion into ERROR.
        hasError = false;
        synchronized (this) {
            // Only one MediaPlayer is kept; the previous one is released before the field is
            // replaced.
            if (mediaPlayer != null)
                mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // 准备播放后的回调
            mediaPlayer.setOnPreparedListener(this);
            try {
                mediaPlayer.setDataSource(context, uri);
                // 准备播放
                mediaPlayer.prepareAsync();
                // START only means preparation has begun; PLAYING follows from onPrepared once the
                // player is ready.
                setStatus(AudioPlayerStatus.START);
            } catch (Exception e) {
                // On failure the new player is released and the exception rethrown with the status
                // unchanged, so the method returns true whenever it returns at all.
                CrashHandler.reportError("AudioPlayer.playerInit", e);
                mediaPlayer.release();
                throw e;
            }
            return true;
        }
    }

    /**
     * Called from onPrepared. On success it moves to PLAYING and starts the ticker; a failed start
     * is only reported and logged, and the status stays START.
     */
    private boolean startPlayback() {
        boolean ret = false;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.start();
                ret = true;
            } catch (Exception e) {
                CrashHandler.reportError("AudioPlayer.playerStart", e);
                LogHelper.logError("AudioPlayer", "playerStart", e);
            }
        }
        if (ret) {
            setStatus(AudioPlayerStatus.PLAYING);
            this.startProgressTimer();
        }
        return ret;
    }

    /* package */final void notifyListener() {
        if (listener != null)
            switch (status) {
                case PLAYING:
                case PAUSE:
                    this.listener.onPlayerStateChanged(status, this.getCurrentPosition());
                    break;
                case CLOSE:
                case ERROR:
                case START:
                case COMPLETION:
                default:
                    this.listener.onPlayerStateChanged(status, 0);
                    break;
            }
    }

    // 进度处理
    private void startProgressTimer() {
        this.stopProgressTimer();
        progressTimer.initTimer(false);
        progressTimer.schedule(100, 100);
    }

    private void stopProgressTimer() {
        progressTimer.cancel();
    }

    /**
     * 暂停
     */
    public void pause() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
                // The ticker stops with the pause, so no position updates arrive while paused; if
                // pause throws, the status is not changed.
                stopProgressTimer();
                setStatus(AudioPlayerStatus.PAUSE);
            } catch (Exception e) {
                CrashHandler.reportError("AudioPlayer.pause", e);
                LogHelper.logError("AudioPlayer", "pause", e);
            }

        }
    }

    /**
     * 主要接口：播放url
     */
    public void play(Uri url) throws Exception {
        LogHelper.debugFormat("AudioPlayer", "play url: %s", url);
        if (url == null) {
            throw new Exception("audio uri is null");
        }
        // Active playback is stopped first; in other states prepare still releases any earlier
        // player before creating the next.
        if (this.getStatus() == AudioPlayerStatus.PLAYING || getStatus() == AudioPlayerStatus.PAUSE) {
            stop();
            stopProgressTimer();
        }
        if (!prepare(url)) {
            throw new Exception("init MediaPlayer e");
        }
    }
    protected void setListener(PlayerStateListener listener) {
        this.listener = listener;
    }
    public void play(File f) throws Exception {
        if (f == null || !f.exists()) {
            throw new Exception("file is null or not exists");
        }
        play(Uri.fromFile(f));
    }

    /**
     * 恢复（重新开始或者从位置开始播放）
     */
    public boolean resume() {
        // Restarts the current player, for example after pause. Returns false when there is no
        // player or start throws, and then the status is left as it was.
        boolean result = false;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.start();
                setStatus(AudioPlayerStatus.PLAYING);
                startProgressTimer();
                result = true;
            } catch (Exception e) {
                CrashHandler.reportError("AudioPlayer.resume", e);
                LogHelper.logError("AudioPlayer", "resume", e);
            }
        }
        return result;
    }

    /**
     * 停止
     */
    public void stop() {
        if (mediaPlayer != null) {
            // The ticker is stopped first so it does not keep querying the player while it is
            // being stopped and released.
            this.stopProgressTimer();
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                CrashHandler.reportError("AudioPlayer.stop", e);
                LogHelper.logError("AudioPlayer", "close", e);
            }
            // CLOSE is set even when stop or release throws; with no player nothing happens and no
            // status is sent.
            setStatus(AudioPlayerStatus.CLOSE);
        }
    }

    public AudioPlayerStatus getStatus() {
        return status;
    }

    /**
     * 获取总时长 /ms
     */
    public int getDuration() {
        // -1 means there is no player yet or the query threw.
        int ret = -1;
        try {
            if (mediaPlayer != null) {
                ret = mediaPlayer.getDuration();
            }
        } catch (Exception e) {
            CrashHandler.reportError("AudioPlayer.getDuration", e);
        }
        return ret;
    }

    /**
     * 获取当前进度 /ms
     */
    public int getCurrentPosition(){
        // Returns 0 unless a player exists and the status is PLAYING or PAUSE, so START,
        // COMPLETION, ERROR and CLOSE all read as 0.
        int ret = 0;
        try{
            if(mediaPlayer != null
                    && (status == AudioPlayerStatus.PLAYING || status == AudioPlayerStatus.PAUSE)){
                ret = mediaPlayer.getCurrentPosition();
            }
        }catch(Exception e){
            CrashHandler.reportError("AudioPlayer.getCurrentPosition", e);
        }
        return ret;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.stopProgressTimer();
        if (!hasError)
            setStatus(AudioPlayerStatus.COMPLETION);
        else
            setStatus(AudioPlayerStatus.ERROR);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogHelper.infoFormat("AudioPlayer", "onError: what=%d, extra=%d", what, extra);
        // Code -38 is consumed by returning true and does not mark an error. Any other code sets
        // hasError and returns false, which makes MediaPlayer call onCompletion, where ERROR is
        // then reported.
        if (what == -38) {
            return true;
        }
        hasError = true;
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparation was started asynchronously in prepare, so playback begins here as soon as
        // the player is ready.
        this.startPlayback();
    }
}
