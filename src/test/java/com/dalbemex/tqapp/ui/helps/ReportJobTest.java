/*
 * Tests the report screen and what it sends. A helper picks a reason by its text, presses commit
 * and waits until the test server holds one more report. The first test reaches the screen from a
 * tweet's overflow menu as a second user. It checks the reason list, the refusal when no reason is
 * chosen, and the sent fields. The second opens the screen directly for a comment and for a user,
 * and checks each one's type, id, reason value and source name.
 */
package com.dalbemex.tqapp.ui.helps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.tweets.TweetCreateRequest;
import com.dalbemex.tqapp.modules.tweets.TweetService;
import com.dalbemex.tqapp.ui.main.MainActivity;
import com.dalbemex.tqapp.ui.tweet.TweetContentView;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {

    /**
     * The last element is the newest report on the shared test server.
     */
    private static JsonObject lastReport() {
        List<JsonObject> reports = AppDriver.server().reports();
        return reports.get(reports.size() - 1);
    }

    /** Picks a reason by its text and sends the report; the screen closes and the server's answer is a toast. */
    private static void report(ReportActivity screen, String reason) {
        ListView reasons = (ListView) screen.findViewById(R.id.listv_report);
        // Every row whose texts contain the reason gets clicked.
        for (int i = 0; i < reasons.getCount(); i++) {
            if (AppDriver.texts(reasons.getChildAt(i)).contains(reason)) {
                reasons.performItemClick(reasons.getChildAt(i), i, i);
            }
        }
        // Counting before the commit ties the wait below to the report this click sends.
        int sent = AppDriver.server().reports().size();
        screen.findViewById(R.id.btn_report_commit).performClick();
        // The screen closes right on commit, before the server answers; the report and the result
        // toast arrive afterwards.
        assertTrue(screen.isFinishing());
        AppDriver.await(() -> AppDriver.server().reports().size() == sent + 1);
    }

    @Test
    public void reportsATweetForAChosenReason() {
        MainActivity main = AppDriver.startApp();
        AppDriver.login(main, "13500001511", "123456");
        TweetCreateRequest tweet = new TweetCreateRequest();
        tweet.setText("买我的药 1511");
        tweet.setUid(LoginService.getUserId());
        long tweetId = TweetService.createTweet(tweet);
        // Logging in as another account makes the tweet on screen belong to someone else.
        AppDriver.login(main, "13500001512", "123456");
        // The pull forces a server load, so the newly created tweet shows up.
        AppDriver.pull(main.findViewById(R.id.pull_refresh_list)); // the timeline may come from the cache
        View root = main.getWindow().getDecorView();
        AppDriver.await(() -> AppDriver.viewWithText(root, R.id.tweet_text, "买我的药 1511") != null);
        View row = AppDriver.viewWithText(root, R.id.tweet_text, "买我的药 1511");
        // Climbs from the text view to the enclosing TweetContentView, whose overflow menu belongs
        // to this tweet.
        while (!(row instanceof TweetContentView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.menu_overflow).performClick();
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 举报
        ReportActivity screen = (ReportActivity) AppDriver.next(main);
        ListView reasons = (ListView) screen.findViewById(R.id.listv_report);
        assertEquals(Arrays.asList("色情低俗", "广告骚扰", "政治敏感", "欺诈骗钱", "违法犯罪", "其他"),
                AppDriver.texts(reasons));

        // With no reason picked, commit only toasts and the screen stays open.
        screen.findViewById(R.id.btn_report_commit).performClick(); // no reason chosen
        assertEquals("请选择举报原因！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        report(screen, "广告骚扰");
        JsonObject sent = lastReport();
        // Reason values count from 1 in list order, so the second reason is sent as 2. The tweet
        // goes with type 201 and its created id as a string.
        assertEquals(2, sent.get("impeach_content").getAsInt());
        assertEquals(201, sent.get("impeach_type").getAsInt());
        assertEquals(Long.toString(tweetId), sent.get("impeach_id").getAsString());
        AppDriver.await(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void commentsAndUsersGoWithTheirTypeIdAndReasonValue() {
        MainActivity main = AppDriver.startApp();
        // Opens the screen directly for comment 77; the source name given here is sent as "from".
        ReportActivity.showTweetComment(main, "TweetDetailFragment", 77);
        report((ReportActivity) AppDriver.next(main), "其他");
        JsonObject comment = lastReport();
        // Comment reports go with type 202, and the sixth reason, 其他, is sent as 6.
        assertEquals(Arrays.asList(202, "77", 6, "TweetDetailFragment"), Arrays.asList(comment.get("impeach_type").getAsInt(),
                comment.get("impeach_id").getAsString(), comment.get("impeach_content").getAsInt(), comment.get("from").getAsString()));
        ReportActivity.showUser(main, "UserHomeActivity", 88);
        report((ReportActivity) AppDriver.next(main), "色情低俗");
        JsonObject user = lastReport();
        // User reports go with type 101, and the first reason is sent as 1.
        assertEquals(Arrays.asList(101, "88", 1, "UserHomeActivity"), Arrays.asList(user.get("impeach_type").getAsInt(),
                user.get("impeach_id").getAsString(), user.get("impeach_content").getAsInt(), user.get("from").getAsString()));
    }
}
