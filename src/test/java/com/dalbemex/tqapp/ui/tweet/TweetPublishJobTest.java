/*
 * Robolectric tests of the tweet publish screen. It is opened from the toolbar's add popup, and
 * attachments come from the photo picker or from the camera result the test fakes. The submit
 * helper sends the tweet, waits for the screen to finish, then finds the tweet as a row on the
 * timeline. The tests cover emoji input, the leave-with-draft prompt, picture upload and display,
 * and the rules for when send is enabled.
 */
package com.dalbemex.tqapp.ui.tweet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.dalbemex.library.emojicon.emoji.Symbols;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.tweets.TweetHelper;
import com.dalbemex.tqapp.ui.main.MainActivity;
import com.dalbemex.tqapp.widget.ImageItemView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TweetPublishJobTest {
    private static TweetPublishActivity openPublish(MainActivity main) {
        main.findViewById(R.id.toolbar_add).performClick();
        TweetDriver.clickPopupItem("文字");
        return (TweetPublishActivity) AppDriver.next(main);
    }

    /** Taps the add tile (the last one) and picks a menu entry. */
    private static void add(TweetPublishActivity publish, String how) {
        // The first ImageItemView's parent holds all the tiles, and the last tile is the one that
        // adds pictures.
        ViewGroup tiles = (ViewGroup) TweetDriver.find(publish.findViewById(R.id.tweet_attachment_pics), ImageItemView.class).getParent();
        tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.image).performClick();
        TweetDriver.clickPopupItem(how);
    }

    /** The camera, as the publish screen calls it, takes a picture. */
    private static void capture(TweetPublishActivity publish) {
        // With the camera permission granted up front, picking the camera entry starts the camera
        // intent at once rather than asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add(publish, "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(publish).getNextStartedActivityForResult();
        // The started intent wraps the camera intent under EXTRA_INTENT; the inner one names the
        // file the picture must be written to.
        Uri out = ((Intent) camera.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        TweetDriver.write(new File(out.getPath()), TweetDriver.PNG);
        // The result carries no data; the screen reads the picture from the file it named.
        shadowOf(publish).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Submits, and the timeline shows the tweet after the new-content refresh. */
    private static TweetContentView submit(MainActivity main, TweetPublishActivity publish, String text) {
        publish.findViewById(R.id.title_button).performClick();
        AppDriver.await(() -> publish.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Lets delayed main-looper work run for 300 ms before the timeline is searched for the new
        // tweet.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        ListView list = TweetDriver.list(TweetDriver.timeline(main));
        AppDriver.await(() -> TweetDriver.tweetTexts(list).contains(text));
        return TweetDriver.row(list, text);
    }

    @Test
    public void aTextTweetIsPublishedAndShowsOnTheTimeline() {
        MainActivity main = TweetDriver.start("13913000001");
        TweetPublishActivity publish = openPublish(main);
        EditText text = (EditText) publish.findViewById(R.id.edit_text);
        text.setText("hello world");
        // The cursor is moved to the end, so the emoji is inserted after "hello world".
        text.setSelection(text.length());
        View emojis = publish.findViewById(R.id.edit_emojicon);
        // The emoji grid is hidden until one tap on the emoji button shows it.
        assertEquals(View.GONE, emojis.getVisibility());
        publish.findViewById(R.id.button_emoji).performClick(); // one tap shows the grid
        AppDriver.idle();
        assertEquals(View.VISIBLE, emojis.getVisibility());
        GridView grid = TweetDriver.find(emojis, GridView.class);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        String withEmoji = "hello world" + Symbols.DATA[0].getEmoji();
        assertEquals(withEmoji, text.getText().toString());
        // The row built from the published tweet must be recognised as the logged-in user's own.
        assertTrue(TweetHelper.isOwnTweet(submit(main, publish, withEmoji).data));
    }

    @Test
    public void leavingWithUnsentContentAsksFirst() {
        MainActivity main = TweetDriver.start("13913000002");
        // An untouched screen closes on back at once; with a draft, back shows a dialog, and its
        // positive button closes the screen.
        TweetPublishActivity empty = openPublish(main);
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
        TweetPublishActivity publish = openPublish(main);
        ((EditText) publish.findViewById(R.id.edit_text)).setText("draft");
        publish.onBackPressed();
        assertFalse(publish.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TweetDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(publish.isFinishing());
    }

    @Test
    public void anImageTweetUploadsTheChosenAndCapturedPicturesAndShowsThem() {
        MainActivity main = TweetDriver.start("13913000003");
        // The media store decides where the photo's file lives, so that path is read from the DATA
        // column and the PNG is written there for the picker to show.
        ContentValues media = new ContentValues(); // a photo in the media store, its file where the store says
        media.put(MediaStore.Images.Media.DISPLAY_NAME, "p1.png");
        media.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera/");
        media.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri inserted = main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);
        try (Cursor c = main.getContentResolver().query(inserted, null, null, null, null)) {
            c.moveToFirst();
            TweetDriver.write(new File(c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA))), TweetDriver.PNG);
        }
        TweetPublishActivity publish = openPublish(main);
        add(publish, "从相册选择");
        Activity photos = AppDriver.next(publish);
        GridView grid = (GridView) photos.findViewById(R.id.id_gridView);
        AppDriver.await(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.id_item_select).performClick();
        // Selecting one photo makes the done button read 1 of a maximum of 9.
        assertEquals("完成(1/9)", TweetDriver.text(photos.getWindow().getDecorView(), R.id.id_total_count));
        photos.findViewById(R.id.id_total_count).performClick();
        assertTrue(photos.isFinishing());
        // The picker's result is handed back to the publish screen by hand.
        shadowOf(publish).receiveResult(photos.getIntent(), shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        capture(publish);
        assertEquals(2, ((TweetPublishImageView) publish.findViewById(R.id.tweet_attachment_pics)).getImages().size());
        ViewGroup tiles = (ViewGroup) TweetDriver.find(publish.findViewById(R.id.tweet_attachment_pics), ImageItemView.class).getParent();
        AppDriver.idle();
        // Two pictures plus the add tile make tiles 0 to 2; the grid must end 5 below the bottom
        // of tile 2.
        assertEquals(tiles.getChildAt(2).getBottom() + 5, tiles.getHeight()); // wraps its rows of tiles, margin included

        ((EditText) publish.findViewById(R.id.edit_text)).setText("two pics");
        TweetContentView row = submit(main, publish, "two pics");
        assertEquals(2, row.data.getPics().getCount());
        for (String url : row.data.getPics().getOriginal_url()) {
            // The object key is the text after "/tqoss/", whose 7 characters are skipped; the
            // stored bytes must equal the PNG.
            assertArrayEquals(TweetDriver.PNG, AppDriver.server().ossObject(url.substring(url.indexOf("/tqoss/") + 7)));
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.tweet_pic1).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tweet_pic2).getVisibility());
        // With two pictures, only the first two thumbnails are shown.
        assertEquals(View.GONE, row.findViewById(R.id.tweet_pic3).getVisibility());
    }

    @Test
    public void aTweetNeedsTextOrAPictureWithinTheLimits() {
        MainActivity main = TweetDriver.start("13913000004");
        TweetPublishActivity publish = openPublish(main);
        View send = publish.findViewById(R.id.title_button);
        EditText text = (EditText) publish.findViewById(R.id.edit_text);
        // Send stays disabled for empty or whitespace-only text and is enabled for non-blank text.
        assertFalse(send.isEnabled());
        text.setText("   ");
        assertFalse(send.isEnabled());
        // 141 characters are typed in, and the editor keeps 140 of them.
        text.setText(new String(new char[141]).replace('\0', '字'));
        assertEquals(140, text.length());
        assertTrue(send.isEnabled());
        text.setText("");
        capture(publish); // a picture alone is enough
        assertTrue(send.isEnabled());
        // With no text, the timeline row is found by the empty string, and the tweet carries the
        // single captured picture.
        assertEquals(1, submit(main, publish, "").data.getPics().getCount());
    }
}
