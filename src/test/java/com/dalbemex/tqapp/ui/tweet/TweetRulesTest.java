/*
 * Checks tweet rules one at a time: liking and unliking change the count by at most one and never
 * push it below zero, attachment codes map to types, TweetClient keeps only the last refresh with
 * cursors just outside it, empty lists show a footer text, and four uploaded pictures are stored
 * by kind and laid out two by two. The first test calls TweetHelper directly. The others run the
 * app under Robolectric through AppDriver and TweetDriver and wait on asynchronous loads.
 */
package com.dalbemex.tqapp.ui.tweet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.db.TweetClient;
import com.dalbemex.tqapp.modules.tweets.TweetAttachmentType;
import com.dalbemex.tqapp.modules.tweets.TweetGetListResponse;
import com.dalbemex.tqapp.modules.tweets.TweetHelper;
import com.dalbemex.tqapp.modules.tweets.TweetInfo;
import com.dalbemex.tqapp.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TweetRulesTest {

    /**
     * Builds a bare TweetInfo with only id, like count and liked flag set, so each test controls
     * just the fields the like rules read.
     */
    private static TweetInfo tweet(long id, long likes, boolean liked) {
        TweetInfo tweet = new TweetInfo();
        tweet.setId(id);
        tweet.setLike_count(likes);
        tweet.setLiked(liked);
        return tweet;
    }

    @Test
    public void likeCountsNeverDoubleOrGoBelowZeroAndUnknownAttachmentsShowAsText() {
        TweetInfo tweet = tweet(1, 4, false);
        // Liking twice in a row counts once: 4 becomes 5 on the first call, and the second call
        // leaves it at 5 because the tweet is already liked.
        TweetHelper.setLikedState(tweet, true);
        TweetHelper.setLikedState(tweet, true);
        assertEquals(5, tweet.getLike_count());
        TweetHelper.setLikedState(tweet, false);
        assertEquals(4, tweet.getLike_count());
        TweetInfo odd = tweet(2, 0, true); // liked, yet counted 0 by the server
        // Unliking at a count of 0 leaves 0 rather than going to -1, even though the flag said
        // liked.
        TweetHelper.setLikedState(odd, false);
        assertEquals(0, odd.getLike_count());
        // Codes 1, 2 and 5 have their own types, while 9 and -1 both fall back to EMPTY.
        assertEquals(TweetAttachmentType.PICTURE, TweetHelper.toAttachmentType(1));
        assertEquals(TweetAttachmentType.AUDIO, TweetHelper.toAttachmentType(2));
        assertEquals(TweetAttachmentType.KALAOK, TweetHelper.toAttachmentType(5));
        assertEquals(TweetAttachmentType.EMPTY, TweetHelper.toAttachmentType(9));
        assertEquals(TweetAttachmentType.EMPTY, TweetHelper.toAttachmentType(-1));
    }

    @Test
    public void theCacheKeepsOnlyTheLastRefreshWithCursorsJustOutsideIt() {
        // TweetClient is reached as an app-wide singleton, so the app is started before the cache
        // is used.
        AppDriver.startApp();
        TweetGetListResponse refresh = new TweetGetListResponse();
        // Ids go in as 5, 9, 7, so the expected 9, 7 shows that the cache sorts by id, largest
        // first, and that the limit of 2 drops 5.
        refresh.getTweets().addAll(Arrays.asList(tweet(5, 0, false), tweet(9, 2, true), tweet(7, 0, false)));
        TweetClient.getInstance().cacheTweets(refresh);
        TweetGetListResponse cached = TweetClient.getInstance().getCachedTweets(2);
        List<Long> ids = new ArrayList<>();
        for (TweetInfo tweet : cached.getTweets()) {
            ids.add(tweet.getId());
        }
        assertEquals(Arrays.asList(9L, 7L), ids); // newest first, as many as asked
        assertTrue(cached.getTweets().get(0).getLiked());
        assertEquals(0, cached.getRet());
        assertEquals(3, cached.getTotal_number()); // one more than listed: a next page is offered
        // Next cursor 6 is one below the smallest listed id, 7, and previous cursor 10 is one
        // above the largest, 9, so neither cursor repeats a listed tweet.
        assertEquals(6, cached.getNext_cursor());
        assertEquals(10, cached.getPrevious_cursor());
        TweetClient.getInstance().cacheTweets(new TweetGetListResponse()); // an empty refresh empties it
        // Even a limit of 20 on an emptied cache gives an empty list rather than null.
        assertTrue(TweetClient.getInstance().getCachedTweets(20).getTweets().isEmpty());
    }

    @Test
    public void emptyListsSaySo() {
        MainActivity main = TweetDriver.start("13916000001");
        main.findViewById(R.id.main_user_home).performClick();
        Activity home = AppDriver.next(main);
        // The tweet entry opens nothing until the home info has loaded, so the test waits for it
        // before clicking.
        AppDriver.await(() -> AppDriver.texts(home.getWindow().getDecorView()).contains("u0001")); // the home info has arrived
        home.findViewById(R.id.user_tweet).performClick();
        Activity mine = AppDriver.next(home);
        // The account has posted nothing yet, so its own tweet list ends in the no-data footer
        // text.
        ListView none = TweetDriver.list(TweetDetailJobTest.shown(mine));
        AppDriver.await(() -> TweetDriver.footer(none).contains("暂无数据"));
        // A single fresh tweet has no comments, so its detail page shows the no-comments footer
        // instead.
        TweetDriver.post("quiet");
        Activity page = TweetDetailJobTest.open(main, TweetDriver.refreshedUntil(main, "quiet"), "quiet");
        ListView comments = TweetDriver.list(TweetDetailJobTest.shown(page));
        AppDriver.await(() -> TweetDriver.footer(comments).contains("还没有评论"));
    }

    @Test
    public void picturesAreStoredByKindAndFourSitTwoByTwo() {
        MainActivity main = TweetDriver.start("13916000002");
        // File names are chosen to cover each extension case: "a.b.png" keeps its last extension,
        // ".png", while "c.jpeg", the extensionless "d" and the upper-case "e.PNG" are all
        // expected to be stored as ".jpg".
        TweetDriver.postPictures("four", "a.b.png", "c.jpeg", "d", "e.PNG");
        TweetContentView row = TweetDriver.row(TweetDriver.refreshedUntil(main, "four"), "four");
        List<String> urls = row.data.getPics().getOriginal_url();
        assertEquals(4, urls.size());
        String[] kinds = {".png", ".jpg", ".jpg", ".jpg"};
        for (int i = 0; i < 4; i++) {
            // Each URL must end in /tqoss/tweet/, 32 lower-case hex characters and the expected
            // extension, with the dot escaped so it matches only a literal dot.
            assertTrue(urls.get(i), urls.get(i).matches(".*/tqoss/tweet/[0-9a-f]{32}\\" + kinds[i]));
        }
        // With four pictures, slots 1, 2 and 4, 5 are used and slot 3 is skipped, so they form two
        // rows of two.
        int[] shown = {R.id.tweet_pic1, R.id.tweet_pic2, R.id.tweet_pic4, R.id.tweet_pic5};
        int[] hidden = {R.id.tweet_pic3, R.id.tweet_pic6, R.id.tweet_pic7};
        for (int id : shown) {
            assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
        }
        for (int id : hidden) {
            // isShown is false when the view or any parent is hidden, so this holds whether the
            // slot is GONE or INVISIBLE.
            assertFalse(row.findViewById(id).isShown());
        }
        row.findViewById(R.id.tweet_pic4).performClick(); // the third picture
        Activity preview = AppDriver.next(main);
        // Slot 4 holds the third picture, so the preview opens at index "3/4".
        assertEquals("3/4", TweetDriver.text(preview.getWindow().getDecorView(), R.id.text_index));
    }
}
