/*
 * Drives the tweet timeline from the running app: first refresh, paging to the end, coming back
 * from the cache after a restart, a user's own tweet list, retry after a failed page, and likes
 * and deletions across pages. Each test starts a new account through TweetDriver.start, posts
 * tweets, and waits with AppDriver.await for asynchronous loads and footer texts.
 */
package com.dalbemex.tqapp.ui.tweet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;

import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.ui.main.MainActivity;
import com.dalbemex.tqapp.ui.page.SimpleBackActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TweetTimelineJobTest {

    /** Scrolls to the end until the footer says all is loaded; returns the tweets listed. */
    private static List<String> pageToTheEnd(TweetsMainFragment tab, ListView list) {
        // Stops after 10 pages, so a footer that never reaches the all-loaded text ends the loop
        // instead of hanging it.
        for (int page = 0; page < 10 && !TweetDriver.footer(list).contains("已全部加载"); page++) {
            // The count is taken before scrolling so the wait below can tell that a new page has
            // arrived.
            int before = list.getAdapter().getCount();
            TweetDriver.scrollToEnd(tab);
            // The wait also ends when the footer reports everything loaded, since the last scroll
            // may add no rows.
            AppDriver.await(() -> list.getAdapter().getCount() > before || TweetDriver.footer(list).contains("已全部加载"));
        }
        List<String> all = TweetDriver.tweetTexts(list);
        // The set and the list have the same size only if no tweet appears twice across pages.
        assertEquals(new HashSet<>(all).size(), all.size());
        return all;
    }

    @Test
    public void timelineRefreshesPagesToTheEndAndComesBackFromTheCache() {
        MainActivity main = TweetDriver.start("13911000001");
        TweetDriver.post(TweetDriver.texts("tl", 25));
        TweetsMainFragment tab = TweetDriver.timeline(main);
        ListView list = TweetDriver.refreshedUntil(main, "tl25");
        // The first refresh lists 20 of the 25 tweets, so the other 5 have to come from paging.
        assertEquals(20, TweetDriver.tweetTexts(list).size());
        assertTrue(pageToTheEnd(tab, list).containsAll(Arrays.asList(TweetDriver.texts("tl", 25))));
        assertEquals(Arrays.asList("已全部加载"), TweetDriver.footer(list));

        TweetDriver.post("tl26"); // the restarted app shows the page it kept, not the server's newest
        MainActivity again = AppDriver.startApp();
        TweetsMainFragment cachedTab = TweetDriver.timeline(again);
        ListView cached = TweetDriver.list(cachedTab);
        AppDriver.await(() -> !TweetDriver.tweetTexts(cached).isEmpty());
        // The restored list is exactly the first 20 rows from before the restart, so "tl26" is not
        // in it.
        assertEquals(TweetDriver.tweetTexts(list).subList(0, 20), TweetDriver.tweetTexts(cached));
        // Paging from the cached page still reaches the oldest tweet, "tl1".
        assertTrue(pageToTheEnd(cachedTab, cached).contains("tl1"));
        // Only an explicit refresh brings in "tl26".
        TweetDriver.refreshedUntil(again, "tl26");
    }

    @Test
    public void aUsersTweetsOpenFromTheirHome() {
        MainActivity main = TweetDriver.start("13911000003");
        TweetDriver.post("ut1", "ut2", "ut3", "ut4");
        // The second account also posts, so the author's list must leave out "other".
        TweetDriver.login(main, "13911000004");
        TweetDriver.post("other");
        ListView list = TweetDriver.refreshedUntil(main, "ut4");
        TweetDriver.row(list, "ut4").findViewById(R.id.user_avatar).performClick();
        Activity home = AppDriver.next(main);
        // The user's home shows their tweets once its info has loaded, and the tweet entry needs
        // that info before it can open.
        AppDriver.await(() -> AppDriver.texts(home.getWindow().getDecorView()).contains("ut4"));
        home.findViewById(R.id.user_tweet).performClick();
        SimpleBackActivity page = (SimpleBackActivity) AppDriver.next(home);
        ListView own = TweetDriver.list(TweetDetailJobTest.shown(page));
        AppDriver.await(() -> TweetDriver.tweetTexts(own).size() == 4);
        // Only the author's four tweets are listed, newest first.
        assertEquals(Arrays.asList("ut4", "ut3", "ut2", "ut1"), TweetDriver.tweetTexts(own));
        assertEquals("u0003", TweetDriver.text(page.getWindow().getDecorView(), R.id.title_text)); // the author's name
    }

    @Test
    public void aFailedPageOffersRetry() {
        MainActivity main = TweetDriver.start("13911000005");
        // 21 tweets fill the first page of 20 and leave one for a second page that can fail.
        TweetDriver.post(TweetDriver.texts("er", 21));
        TweetsMainFragment tab = TweetDriver.timeline(main);
        ListView list = TweetDriver.refreshedUntil(main, "er21");
        AppDriver.server().setOffline(true);
        try {
            TweetDriver.scrollToEnd(tab);
            AppDriver.await(() -> TweetDriver.footer(list).contains("加载失败，点击重试"));
            TweetDriver.pull(tab);
            AppDriver.await(() -> "请求失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            // The failed refresh keeps the 20 rows already shown instead of clearing them.
            assertEquals(20, TweetDriver.tweetTexts(list).size());
        } finally {
            AppDriver.server().setOffline(false);
        }
        TweetDriver.footerView(list).performClick();
        // The footer switches to its loading text at once on the click, before any reply arrives.
        assertEquals(Arrays.asList("正在加载…"), TweetDriver.footer(list));
        AppDriver.await(() -> TweetDriver.tweetTexts(list).contains("er1"));
    }

    @Test
    public void likesAndDeletionsReachTweetsOnEveryLoadedPage() {
        MainActivity main = TweetDriver.start("13911000006");
        // Newest first with 20 per page, so the first page holds pg22 down to pg3 and the second
        // holds pg2 and pg1.
        TweetDriver.post(TweetDriver.texts("pg", 22));
        ListView list = TweetDriver.refreshedUntil(main, "pg22");
        TweetDriver.scrollToEnd(TweetDriver.timeline(main));
        AppDriver.await(() -> TweetDriver.tweetTexts(list).contains("pg1"));

        // The list position is one past the tweet's index, to step over the row that comes before
        // the tweets.
        list.performItemClick(null, TweetDriver.indexOf(list, "pg20") + 1, 0); // a first-page tweet
        Activity page = AppDriver.next(main);
        TweetDriver.find(page.findViewById(R.id.tweet_content), TweetContentView.class).findViewById(R.id.tweet_like_layout).performClick();
        page.finish();
        // The like made on the detail page shows on the timeline row once the page is closed.
        assertEquals("1", TweetDriver.text(TweetDriver.row(list, "pg20"), R.id.tweet_like_count));

        TweetDriver.row(list, "pg2").findViewById(R.id.menu_overflow).performClick(); // a second-page tweet
        AppDriver.clickDialogItem("删除");
        // Deleting needs the menu item and then the confirm button.
        TweetDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppDriver.await(() -> !TweetDriver.tweetTexts(list).contains("pg2"));
        // Tweets on both pages around the deleted one are still listed.
        assertTrue(TweetDriver.tweetTexts(list).containsAll(Arrays.asList("pg22", "pg3", "pg1")));
    }
}
