/*
 * Tests audio tweets: recording on the record screen, refusing recordings under ten seconds,
 * publishing with upload, and playing, pausing and stopping in the timeline, including that
 * starting one tweet stops another. Time moves only as the tests advance the main looper's clock.
 * The recorder's output file is written by the test itself, and ShadowMediaPlayer is given each
 * URL's duration and preparation delay so playback can prepare and finish.
 */
package com.dalbemex.tqapp.ui.tweet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbemex.common.util.TimeHelper;
import com.dalbemex.tqapi.bean.GeoBaseInfo;
import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.tweets.TweetCreateAudioRequest;
import com.dalbemex.tqapp.modules.tweets.TweetService;
import com.dalbemex.tqapp.ui.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The recorder's stopwatch runs on the device clock here, so a test can let seconds pass. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.apache.commons.lang3.time")
public class TweetAudioJobTest {
    /**
     * The bytes written as each recording; the upload test compares the uploaded file against
     * them.
     */
    static final byte[] AMR = "#!AMR-WB\n0123456789".getBytes(StandardCharsets.US_ASCII);

    /** Opens the record screen, records for the given seconds and stops; returns the screen. */
    private static Activity record(MainActivity main, int seconds) {
        // The permission is granted before the screen opens so it does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.toolbar_add).performClick();
        TweetDriver.clickPopupItem("语音");
        Activity record = AppDriver.next(main);
        // The recording file is named after the second it started, and the click may cross a
        // second boundary, so a file is written for each second from before the click to after it.
        long before = System.currentTimeMillis() / 1000;
        record.findViewById(R.id.btn_start).performClick();
        for (long s = before; s <= System.currentTimeMillis() / 1000; s++) { // the microphone writes where told
            TweetDriver.write(new File(AppConfig.createDirectory("/temp/"), TimeHelper.compactFormat.format(new Date(s * 1000)) + ".amr"), AMR);
        }
        TextView progress = (TextView) record.findViewById(R.id.text_progress);
        // The expected label, e.g. the formatted form of 11000 ms for 11 seconds.
        String shown = TimeHelper.formatDuration(seconds * 1000L);
        AppDriver.await(() -> { // the clock runs until the recorder has counted the seconds
            // Each poll moves the clock 200 ms, and the string comparison stops once the shown
            // progress reaches or passes the wanted label.
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            return progress.getText().toString().compareTo(shown) >= 0;
        });
        // A second tap on the same button stops the recording.
        record.findViewById(R.id.btn_start).performClick();
        AppDriver.await(() -> record.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        record.findViewById(R.id.btn_submit).performClick();
        return record;
    }

    @Test
    public void anAudioTweetIsRecordedPublishedAndUploaded() {
        MainActivity main = TweetDriver.start("13914000001");
        // Eleven seconds is over the ten-second minimum, so the record screen finishes and the
        // publish screen comes next.
        Activity record = record(main, 11);
        assertTrue(record.isFinishing());
        TweetPublishRecordActivity publish = (TweetPublishRecordActivity) AppDriver.next(record);
        ((EditText) publish.findViewById(R.id.edit_text)).setText("my voice");
        publish.findViewById(R.id.title_button).performClick();
        AppDriver.await(() -> publish.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        ListView list = TweetDriver.list(TweetDriver.timeline(main));
        AppDriver.await(() -> TweetDriver.tweetTexts(list).contains("my voice"));
        TweetContentView row = TweetDriver.row(list, "my voice");
        assertTrue(row instanceof TweetContentAudioView);
        // At least 11, since the recorder may count a little past the wanted time.
        assertTrue(row.data.getAudios().getSecond() >= 11);
        String url = row.data.getAudios().getUrl();
        // The last path segment of the tweet's audio URL names the uploaded file on the server,
        // whose bytes must be the recorded ones.
        assertArrayEquals(AMR, AppDriver.server().uploadedFile(url.substring(url.lastIndexOf('/') + 1)));
        // MediaInfo takes an 11000 ms duration and a 10 ms preparation delay, so the row can
        // prepare and play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(11000, 10));
        row.findViewById(R.id.btn_play_start).performClick(); // and it plays
        AppDriver.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            return playing(row);
        });
    }

    @Test
    public void aRecordingUnderTenSecondsIsRefused() {
        MainActivity main = TweetDriver.start("13914000003");
        Activity record = record(main, 3);
        // Three seconds is under the minimum, so the screen stays open and shows the refusal
        // toast.
        assertFalse(record.isFinishing());
        assertEquals("录音不能少于10秒", ShadowToast.getTextOfLatestToast());
    }

    /** An audio tweet from the logged-in user, its sound known to the media player; returns its row. */
    private static TweetContentView audioTweet(MainActivity main, String text) {
        // Creates the tweet through the service instead of the record screen; nanoTime keeps the
        // message and audio ids unique between calls.
        File file = new File(AppConfig.createDirectory("/temp/"), text + ".amr");
        TweetDriver.write(file, AMR);
        TweetCreateAudioRequest request = new TweetCreateAudioRequest();
        request.setMsgid(text + System.nanoTime());
        request.setText(text);
        request.setUid(LoginService.getUserId());
        request.setGeo(new GeoBaseInfo());
        request.setAudio_id(text + System.nanoTime());
        request.setAudio_file_name(file.getPath());
        request.setAudio_second(3);
        // createAudioTweet must return a positive value.
        assertTrue(TweetService.createAudioTweet(request) > 0);
        // Refreshes the timeline until a tweet with this text is listed.
        TweetContentView row = TweetDriver.row(TweetDriver.refreshedUntil(main, text), text);
        // 3000 ms matches the 3 seconds set on the request.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(row.data.getAudios().getUrl()), new ShadowMediaPlayer.MediaInfo(3000, 10));
        return row;
    }

    private static boolean playing(View row) {
        // Playing means the stop button is shown and the start button hidden.
        return row.findViewById(R.id.btn_play_stop).isShown() && !row.findViewById(R.id.btn_play_start).isShown();
    }

    @Test
    public void aTweetsAudioPlaysPausesAndStops() {
        MainActivity main = TweetDriver.start("13914000002");
        TweetContentView row = audioTweet(main, "listen");
        assertEquals(TimeHelper.formatDuration(3000), TweetDriver.text(row, R.id.audio_second));
        row.findViewById(R.id.btn_play_start).performClick();
        // Right after the tap, before the 10 ms preparation delay passes, the prepare indicator is
        // shown.
        assertTrue(row.findViewById(R.id.play_prepare).isShown()); // preparing
        AppDriver.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            return playing(row);
        });
        row.findViewById(R.id.btn_play_stop).performClick(); // paused
        AppDriver.idle();
        assertFalse(playing(row));
        row.findViewById(R.id.btn_play_start).performClick(); // on again
        AppDriver.idle();
        assertTrue(playing(row));
        // Four seconds run past the 3000 ms sound, so playback completes and the row returns to
        // its idle state.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS); // to the end
        AppDriver.idle();
        assertFalse(playing(row));
        assertFalse(row.findViewById(R.id.play_prepare).isShown());
    }

    @Test
    public void onlyOneTweetPlaysAtATime() {
        MainActivity main = TweetDriver.start("13914000004");
        audioTweet(main, "first");
        audioTweet(main, "second");
        ListView list = TweetDriver.list(TweetDriver.timeline(main));
        TweetContentView first = TweetDriver.row(list, "first");
        first.findViewById(R.id.btn_play_start).performClick();
        AppDriver.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            return playing(first);
        });
        // Rows are looked up by text again each time, since the list may rebind its views.
        TweetDriver.row(list, "second").findViewById(R.id.btn_play_start).performClick();
        AppDriver.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            return playing(TweetDriver.row(list, "second"));
        });
        // Starting the second tweet must have stopped the first.
        assertFalse(playing(TweetDriver.row(list, "first")));
    }
}
