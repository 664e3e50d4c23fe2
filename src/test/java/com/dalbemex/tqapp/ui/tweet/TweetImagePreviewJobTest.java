/*
 * Robolectric test of the picture preview. It posts a tweet with three PNG pictures and opens the
 * preview from the second thumbnail on the timeline. It then pages to the last picture and saves
 * it, checking that the saved file's bytes equal the posted PNG.
 */
package com.dalbemex.tqapp.ui.tweet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.ui.main.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TweetImagePreviewJobTest {

    @Test
    public void aTweetsPicturesArePagedAndOneIsSaved() throws Exception {
        MainActivity main = TweetDriver.start("13915000001");
        TweetDriver.postPictures("three pics", "p1.png", "p2.png", "p3.png");
        // Tapping the second thumbnail opens the preview at pager index 1, shown as "2/3".
        TweetDriver.row(TweetDriver.refreshedUntil(main, "three pics"), "three pics").findViewById(R.id.tweet_pic2).performClick();
        Activity preview = AppDriver.next(main);
        View root = preview.getWindow().getDecorView();
        ViewPager pager = (ViewPager) preview.findViewById(R.id.viewpager);
        assertEquals("2/3", TweetDriver.text(root, R.id.text_index));
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        AppDriver.idle();
        assertEquals("3/3", TweetDriver.text(root, R.id.text_index));
        // The pager's last child is the page whose spinner is watched; saving waits until it is
        // hidden, so the picture has loaded before it is saved.
        ProgressBar loading = TweetDriver.find(pager.getChildAt(pager.getChildCount() - 1), ProgressBar.class);
        AppDriver.await(() -> loading.getVisibility() != View.VISIBLE); // the picture has come
        preview.findViewById(R.id.image_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_img_preview).performClick();
        AppDriver.idle();
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        // The image folder must hold exactly one file after the save, with the bytes that were
        // posted.
        File[] saved = AppConfig.createDirectory("/image/").listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(TweetDriver.PNG, Files.readAllBytes(saved[0].toPath()));
    }
}
