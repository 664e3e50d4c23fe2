/*
 * Records a voice clip into a timestamped .amr file under the app's temp directory, lets the user
 * play it back, record again or submit it, and changes which buttons are visible to match.
 * recordState moves from NORMAL to RECORDING in startRecord, and to DONE in stopRecord or
 * setFinishRecord, and onClick routes btnStart taps by that state. playState toggles btnPlay
 * between playRecord and playStop in the same way. Recording goes through the RecordHelper that
 * init(audioSource) creates, so init must run before the controls are used.
 */
package com.dalbemex.tqapp.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.media.AudioPlayerStatus;
import com.dalbemex.common.media.HandlerAudioPlayer;
import com.dalbemex.common.media.PlayerStateListener;
import com.dalbemex.common.media.RecordCallback;
import com.dalbemex.common.media.RecordHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.FileHelper;
import com.dalbemex.common.util.TimeHelper;
import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.AppPermissions;

import java.io.File;
import java.util.Date;

public class RecordView extends LinearLayout implements View.OnClickListener {
    private static final String LOG_TAG = "RecordView";
    public static final String AUDIO_FILE_EXT = ".amr";
    public static final int RECORD_STATE_NORMAL = 0;
    public static final int RECORD_STATE_RECORDING = 1;
    public static final int RECORD_STATE_DONE = 2;

    public static final int PLAY_STATE_PLAYING = 10;
    public static final int PLAY_STATE_STOP = 11;

    private LinearLayout btnRestart;
    private ImageView btnStart;
    private LinearLayout btnPlay;
    private TextView textComment;
    private ImageView recordAnimation;
    /**
     * Package-visible, like recordMillSecond, so other classes in this package can reach it
     * without a setter.
     */
    TextView textProgress;
    private RelativeLayout btnSubmit;
    private TextView textSubmit;
    private OnClickListener submitClickListener;
    private ImageView imagePlay;

    private int recordState = RECORD_STATE_NORMAL;
    private RecordHelper recorder;
    private File fileRecord;
    /**
     * Length of the current take in milliseconds. It is reset to 0 when a new recording starts,
     * and both submit and getRecordMillSecond treat 0 as having no usable recording.
     */
    int recordMillSecond = 0;

    private HandlerAudioPlayer audioPlayer;
    private int playState = PLAY_STATE_STOP;

    public RecordView(Context context) {
        super(context);
        initView();
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void assignViews() {
        btnRestart = (LinearLayout) findViewById(R.id.btn_restart);
        btnStart = (ImageView) findViewById(R.id.btn_start);
        btnPlay = (LinearLayout) findViewById(R.id.btn_play);
        textComment = (TextView) findViewById(R.id.text_comment);
        recordAnimation = (ImageView) findViewById(R.id.record_animation);
        textProgress = (TextView) findViewById(R.id.text_progress);
        btnSubmit = (RelativeLayout) findViewById(R.id.btn_submit);
        textSubmit = (TextView) findViewById(R.id.text_submit);
        imagePlay = (ImageView) findViewById(R.id.image_play);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_record, this);
        assignViews();
        ViewUtils.setOnClick(btnStart, this);
        ViewUtils.setOnClick(btnRestart, this);
        ViewUtils.setOnClick(btnPlay, this);
        ViewUtils.setOnClick(btnSubmit, this);

        ViewUtils.setVisible(btnRestart, false);
        ViewUtils.setVisible(btnPlay, false);
        ViewUtils.setTextString(textProgress, "");

        // playerListener is already set at this point, because instance field initializers run
        // right after super() and before the constructor body calls initView.
        audioPlayer = new HandlerAudioPlayer(getContext(), playerListener);

        setRemark("");
    }

    /**
     * Must be called before any recording tap, since startRecord, stopRecord and cancel all use
     * recorder. Each call replaces the previous helper.
     */
    public void init(int audioSource) {
        recorder = new RecordHelper(getContext(), audioSource);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_start:
            switch (recordState) {
            case RECORD_STATE_NORMAL:
                startRecord();
                break;
            case RECORD_STATE_RECORDING:
                stopRecord();
                break;
            case RECORD_STATE_DONE:
                submit();
                break;
            }
            break;

        case R.id.btn_restart:
            // Restart begins a new take at once, because startRecord cancels and deletes the
            // previous one before it records into a new file.
            startRecord();
            break;

        case R.id.btn_play:
            switch (playState) {
            case PLAY_STATE_PLAYING:
                playStop();
                break;

            case PLAY_STATE_STOP:
                playRecord();
                break;
            }
            break;

        case R.id.btn_submit:
            submit();
            break;
        }
    }

    private File newRecordFile() {
        // The file name is the current time in TimeHelper.compactFormat plus .amr, placed in the
        // directory that AppConfig.createDirectory returns for /temp/.
        return new File(AppConfig.createDirectory("/temp/"), TimeHelper.compactFormat.format(new Date()) + AUDIO_FILE_EXT);
    }

    public void setRemark(String remark) {
        ViewUtils.setTextString(textComment, remark);
    }

    private void startRecord() {
        // The context must be an Activity, because this cast runs outside the try. When the
        // permission check returns false, nothing else runs here.
        if (AppPermissions.checkSelfPermission((Activity) getContext(), Manifest.permission.RECORD_AUDIO, AppPermissions.REQUEST_PERMISSION_RECORD_AUDIO)) {
            // Reset before the try, so a start that fails still leaves no duration that submit
            // would accept.
            recordMillSecond = 0;
            try {
                // Clears any earlier take first: it stops the recorder, deletes the recorder's
                // output and the previous fileRecord, and then picks a fresh file.
                recorder.cancel();
                recorder.deleteRecord();
                FileHelper.deleteFile(fileRecord);
                fileRecord = newRecordFile();

                AudioPlayerStatus playerState = audioPlayer.getStatus();
                // Stops playback that is running or paused, so the old clip is not still playing
                // while the new one records.
                if (playerState == AudioPlayerStatus.PLAYING || playerState == AudioPlayerStatus.PAUSE) {
                    audioPlayer.stop();
                }

                recorder.startRecord(fileRecord, recordListener);
                // Only a started recording switches the view, so the next btnStart tap goes to
                // stopRecord().
                setStartRecord();
            }
            catch (Exception e) {
                // On failure the view keeps its previous state, and the error is reported and
                // shown as a toast.
                CrashHandler.reportError("RecordView.startRecord", e);
                ToastUtils.showToastRes(getContext(), R.string.record_start_fail);
            }
        }
    }

    // 立即停止录音
    private void stopRecord() {
        // A stop that fails is only logged, and setStopRecord still runs, so the view always
        // leaves the RECORDING state.
        try {
            recorder.stop();
        }
        catch (Exception e) {
            LogHelper.logError(LOG_TAG, "stopRecord", e);
        }
        setStopRecord();
    }

    private void submit() {
        LogHelper.debugFormat(LOG_TAG, "submit: record file %s, %d ms", fileRecord, recordMillSecond);
        // All three checks must pass. For example, a 0 ms take or a deleted file makes the submit
        // tap do nothing.
        if (recordMillSecond > 0 && fileRecord != null && fileRecord.exists()) {
            if (submitClickListener != null) {
                submitClickListener.onClick(this);
            }
        }
    }

    public void cancel() {
        LogHelper.debugFormat(LOG_TAG, "cancel record, delete file %s", fileRecord);
        // Stops playback and recording and deletes the recorder's output. Errors are only logged,
        // and recordState, the buttons and fileRecord are left unchanged.
        try {
            audioPlayer.stop();
            recorder.cancel();
            recorder.deleteRecord();
        }
        catch (Exception e) {
            LogHelper.logError(LOG_TAG, "cancel", e);
        }
    }

    private void setStartRecord() {
        // In RECORDING only btnStart is visible, now showing the pause image, and the progress
        // text starts at formatDuration(0).
        recordState = RECORD_STATE_RECORDING;

        btnStart.setImageResource(R.drawable.ic_record_pause_selector);
        ViewUtils.setVisible(btnStart, true);
        ViewUtils.setVisible(btnSubmit, false);
        ViewUtils.setVisible(btnRestart, false);
        ViewUtils.setVisible(btnPlay, false);
        ViewUtils.setTextString(textProgress, TimeHelper.formatDuration(0L));
    }

    private void setStopRecord() {
        // DONE hides btnStart and shows submit, restart and play, so later taps go through those
        // three buttons.
        recordState = RECORD_STATE_DONE;

        btnStart.setImageResource(R.drawable.ic_record_start_selector);
        ViewUtils.setVisible(btnStart, false);
        ViewUtils.setVisible(btnSubmit, true);
        ViewUtils.setVisible(btnRestart, true);
        ViewUtils.setVisible(btnPlay, true);
    }

    /**
     * Package-visible way to put the view into DONE, the same as a user stop, but without calling
     * recorder.stop().
     */
    final void setFinishRecord() {
        setStopRecord();
    }

    final void setRecordError() {

    }

    private void setPlayRecord() {
        playState = PLAY_STATE_PLAYING;
        imagePlay.setImageResource(R.drawable.ic_record_test_stop_btn_selector);
    }

    final void setPlayFinish() {
        playState = PLAY_STATE_STOP;
        imagePlay.setImageResource(R.drawable.ic_record_test_btn_selector);
        // When playback ends, the progress text goes back to showing the full length of the take.
        ViewUtils.setTextString(textProgress, TimeHelper.formatDuration(recordMillSecond));
    }

    private void playRecord() {
        try {
            // A paused player resumes where it left off, and any other status starts fileRecord
            // from the beginning.
            if (audioPlayer.getStatus() == AudioPlayerStatus.PAUSE) {
                audioPlayer.resume();
            }
            else {
                audioPlayer.play(fileRecord);
            }

            setPlayRecord();
        }
        catch (Exception e) {
            LogHelper.logError(LOG_TAG, "playRecord", e);
            // If playback cannot start, the play button goes back to its stopped icon and
            // playState to STOP.
            setPlayFinish();
        }
    }

    public void playStop() {
        audioPlayer.stop();
        setPlayFinish();
    }
    public void setSubmitText(String content) {
        ViewUtils.setTextString(textSubmit, content);
    }

    public void setSubmitClickListener(OnClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
    }

    /**
     * Recorder callbacks go to an adapter that holds this view. The adapter is passed to
     * recorder.startRecord for every new take.
     */
    private RecordCallback recordListener = new RecordCallbackAdapter(this);

    private PlayerStateListener playerListener = new RecordPlayerListener(this);

    public boolean hasRecord() {
        // True only when fileRecord is set and the file exists. Until then the getters below
        // return 0 or an empty path.
        return FileHelper.fileExists(fileRecord);
    }

    public int getRecordSecond() {
        // Rounds up to whole seconds. For example, 1500 ms gives 1.5 and then 2, 1000 ms gives
        // exactly 1, and 0 ms gives 0.
        return (int) Math.ceil((float)getRecordMillSecond() / 1000);
    }
    public int getRecordMillSecond() {
        return hasRecord() ? recordMillSecond : 0;
    }

    public String getFileRecord() {
        return hasRecord() ? fileRecord.getPath() : "";
    }
}
