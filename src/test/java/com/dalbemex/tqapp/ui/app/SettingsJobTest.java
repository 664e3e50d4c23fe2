/*
 * Exercises the settings and about screens end to end. The main test first fills two caches: a
 * timeline saved by TweetClient and one image in the ImageLoader disk cache. The clean-cache row
 * can then be shown to empty both. It also toggles notification switches and reopens the page to
 * show they persist, and it opens the account rows by checking which fragment the hosting activity
 * shows. The second test checks that resetConfig restores only the enabled flag. The third checks
 * the version text, the update-check toast and the agreement page loaded from assets.
 */
package com.dalbemex.tqapp.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.AppNotification;
import com.dalbemex.tqapp.db.TweetClient;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.tweets.TweetCreateRequest;
import com.dalbemex.tqapp.modules.tweets.TweetGetListCallback;
import com.dalbemex.tqapp.modules.tweets.TweetService;
import com.dalbemex.tqapp.ui.account.AccountBindPhoneStateFragment;
import com.dalbemex.tqapp.ui.account.AccountSecurityFragment;
import com.dalbemex.tqapp.ui.friend.BlackUsersFragment;
import com.dalbemex.tqapp.ui.main.MainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /** The fragment a SimpleBackActivity hosts. */
    static Object hosted(Activity activity) {
        // Looks the fragment up by the content_fragment container id. If nothing is hosted there
        // the result is null, and the instanceof checks that use it fail.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_fragment);
    }

    private static CheckBox box(Activity notify, int id) {
        return (CheckBox) notify.findViewById(id);
    }

    @Test
    public void settingsKeepSwitchesClearCachesAndOpenAccountPages() throws IOException {
        MainActivity main = AppDriver.startApp();
        AppDriver.login(main, "13500001401", "123456");
        TweetCreateRequest tweet = new TweetCreateRequest();
        tweet.setText("cached");
        tweet.setUid(LoginService.getUserId());
        // createTweet returns the new tweet's id, and a positive value means the server stored it.
        assertTrue(TweetService.createTweet(tweet) > 0);
        TweetService.loadTimeline(20, new TweetGetListCallback()); // caches the timeline
        // The timeline cache is written asynchronously. The test waits until a lookup of 20 cached
        // tweets returns something before going on.
        AppDriver.await(() -> !TweetClient.getInstance().getCachedTweets(20).getTweets().isEmpty());
        // One byte under a made-up URL is enough for the disk cache to create a file. That file's
        // existence is checked again after cleaning.
        ImageLoader.getInstance().getDiskCache().save("http://img/1.png", new ByteArrayInputStream(new byte[]{1}), null);
        assertTrue(ImageLoader.getInstance().getDiskCache().get("http://img/1.png").exists());

        main.findViewById(R.id.main_settings).performClick();
        Activity settings = AppDriver.next(main);
        // The settings page shows the logged-in account's phone number.
        assertTrue(AppDriver.texts(settings.getWindow().getDecorView()).contains("13500001401"));

        settings.findViewById(R.id.item_notify_settings).performClick();
        Activity notify = AppDriver.next(settings);
        assertTrue(box(notify, R.id.check_sound).isChecked());
        box(notify, R.id.check_sound).performClick();
        box(notify, R.id.check_accept).performClick();
        // Reopening the page builds new checkboxes from stored values, so the asserts below read
        // persisted state, not the old views. Accept is now off, vibrator was left on, and sound
        // was turned off.
        settings.findViewById(R.id.item_notify_settings).performClick();
        Activity again = AppDriver.next(settings);
        assertFalse(box(again, R.id.check_accept).isChecked());
        assertTrue(box(again, R.id.check_vibrator).isChecked());
        assertFalse(box(again, R.id.check_sound).isChecked());

        settings.findViewById(R.id.rl_clean_cache).performClick();
        // Cleaning ends with this toast, so waiting on it orders the two cache checks after the
        // work is done.
        AppDriver.await(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TweetClient.getInstance().getCachedTweets(20).getTweets().isEmpty());
        assertFalse(ImageLoader.getInstance().getDiskCache().get("http://img/1.png").exists());

        settings.findViewById(R.id.item_black_users).performClick();
        assertTrue(hosted(AppDriver.next(settings)) instanceof BlackUsersFragment);
        // With a phone bound at login, this row opens the phone-state page.
        settings.findViewById(R.id.item_bind_phone).performClick(); // bound: the number's page
        assertTrue(hosted(AppDriver.next(settings)) instanceof AccountBindPhoneStateFragment);
        settings.findViewById(R.id.item_account_security).performClick();
        assertTrue(hosted(AppDriver.next(settings)) instanceof AccountSecurityFragment);
    }

    @Test
    public void notificationSwitchReachesImAndResetsAlone() {
        AppDriver.startApp();
        AppNotification.setEnabled(false);
        AppNotification.setNeedSound(false);
        AppNotification.setNeedVibrator(false);
        // AppConfig holds the flag; switching notifications off through AppNotification must
        // change it.
        assertFalse(AppConfig.isNotificationEnabled()); // what IMHelper.updateNotificationSetting reads
        // After the reset only the enabled flag returns to true. Sound and vibrator keep the false
        // values set above.
        AppNotification.resetConfig();
        assertTrue(AppConfig.isNotificationEnabled());
        assertFalse(AppNotification.getNeedSound());
        assertFalse(AppNotification.getNeedVibrator());
    }

    @Test
    public void aboutShowsTheVersionChecksForUpdatesAndTheAgreement() throws IOException {
        MainActivity main = AppDriver.startApp();
        main.findViewById(R.id.main_about).performClick();
        Activity about = AppDriver.next(main);
        assertTrue(AppDriver.texts(about.getWindow().getDecorView()).contains("1.0 (build 1)"));
        about.findViewById(R.id.item_version_check).performClick();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.text_protocol).performClick();
        Activity agreement = AppDriver.next(about);
        WebView web = (WebView) agreement.findViewById(R.id.web_view);
        // The agreement is a bundled HTML asset. The next check proves the file the URL names is
        // present in the app's assets.
        assertEquals("file:///android_asset/app_user_agreement.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(agreement.getAssets().open("app_user_agreement.html"));
    }
}
