/*
 * Robolectric tests that drive the tweet detail page end to end. Each test starts the app logged
 * in as one user and seeds a tweet, and sometimes comments, through the app's own service client.
 * Where a stranger's view is needed, it then logs in as a second user and taps through the
 * timeline row, the detail card and the comment list. The static helpers read the comment adapter,
 * open pages and the report screen, and read back what the server holds, so assertions can set the
 * screen against the server's state. Server-bound steps are followed by AppDriver.await on a
 * condition, so a later step never acts on data that has not arrived yet.
 */
package com.dalbemex.tqapp.ui.tweet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.comments.CommentGetListCallback;
import com.dalbemex.tqapp.modules.comments.CommentGetListRequest;
import com.dalbemex.tqapp.modules.comments.CommentGetListResponse;
import com.dalbemex.tqapp.modules.comments.CommentInfo;
import com.dalbemex.tqapi.ListRequest;
import com.dalbemex.tqapp.modules.tweets.TweetGetListRequest;
import com.dalbemex.tqapp.modules.tweets.TweetInfo;
import com.dalbemex.tqapp.modules.tweets.TweetService;
import com.dalbemex.tqapp.modules.tweets.TweetsClient;
import com.dalbemex.tqapp.ui.main.MainActivity;
import com.dalbemex.tqapp.ui.page.SimpleBackActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test logs in with phone numbers no other test uses, so the accounts it makes and the tweets
 * they post stay apart.
 */
@RunWith(RobolectricTestRunner.class)
public class TweetDetailJobTest {

    /** The fragment a SimpleBackActivity shows. */
    static Fragment shown(Activity page) {
        // Throws ClassCastException if the page is not a SimpleBackActivity, and returns null if
        // nothing sits in content_fragment.
        return ((SimpleBackActivity) page).getSupportFragmentManager().findFragmentById(R.id.content_fragment);
    }

    /**
     * Walks every adapter row, headers and the load-state footer included, but keeps only
     * CommentInfo items; indexes into the result are therefore data positions, and callers add
     * getHeaderViewsCount() to reach list positions.
     */
    static List<String> commentTexts(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof CommentInfo) {
                out.add(((CommentInfo) item).getText());
            }
        }
        return out;
    }

    /** The detail page's own tweet card. */
    static TweetContentView card(Activity page) {
        // TweetDriver.find searches depth first and returns the first TweetContentView under
        // tweet_content, or null.
        return TweetDriver.find(page.findViewById(R.id.tweet_content), TweetContentView.class);
    }

    /** Opens the tweet's detail from its row on the timeline. */
    static Activity open(MainActivity main, ListView list, String text) {
        // The tweet's index among tweet rows plus the header count gives its list position; with
        // one header, the third tweet is clicked at position 3.
        list.performItemClick(null, TweetDriver.indexOf(list, text) + list.getHeaderViewsCount(), 0);
        return AppDriver.next(main);
    }

    /** Long-presses the comment with this text; returns the menu offered. */
    static List<String> longPress(ListView comments, String text) {
        // The same data-to-list offset as in open: with one header, "theirs" at data index 2 is
        // pressed at position 3.
        int position = commentTexts(comments).indexOf(text) + comments.getHeaderViewsCount();
        // The listener is called directly with a null view, so the row need not be laid out or
        // scrolled into view.
        comments.getOnItemLongClickListener().onItemLongClick(comments, null, position, 0);
        return AppDriver.dialogItems();
    }

    /** Reports from the report screen just opened with its first reason; returns what the server got. */
    static JsonObject report(Activity from) {
        Activity report = AppDriver.next(from);
        // Counting the server's reports first lets the await below wait for exactly one more, and
        // the new one is then read at index before.
        int before = AppDriver.server().reports().size();
        ((ListView) report.findViewById(R.id.listv_report)).performItemClick(null, 0, 0);
        report.findViewById(R.id.btn_report_commit).performClick();
        AppDriver.await(() -> AppDriver.server().reports().size() > before);
        return AppDriver.server().reports().get(before);
    }

    /** The comments the server holds on this tweet, newest first, as the app's client reads them. */
    static List<String> serverComments(long tweetId) {
        List<String> out = new ArrayList<>();
        // The callback sets this flag and the await polls it, so the list is read only after the
        // response has been copied into out.
        AtomicBoolean done = new AtomicBoolean();
        // Only onSuccess is overridden, so a failed request never sets done and the await below
        // does not pass.
        TweetService.getCommentList(new CommentGetListRequest(20, (short) 0, 0L, Long.toString(tweetId)), new CommentGetListCallback() {
            @Override
            public void onSuccess(CommentGetListResponse response) {
                for (CommentInfo comment : response.getComments()) {
                    out.add(comment.getText());
                }
                done.set(true);
            }
        });
        AppDriver.await(done::get);
        return out;
    }

    /**
     * User one posts "dt" with 25 comments, c1 oldest, and user two reads them, so the page is
     * checked from a stranger's view.
     */
    @Test
    public void detailShowsTheTweetAndPagesItsComments() {
        MainActivity main = TweetDriver.start("13912000001");
        long tweetId = TweetDriver.post("dt");
        TweetDriver.comment(tweetId, TweetDriver.texts("c", 25));
        TweetDriver.login(main, "13912000002");
        Activity page = open(main, TweetDriver.refreshedUntil(main, "dt"), "dt");
        TweetDetailFragment fragment = (TweetDetailFragment) shown(page);
        ListView comments = TweetDriver.list(fragment);
        // The first page holds 20 of the 25 comments.
        AppDriver.await(() -> commentTexts(comments).size() == 20);
        assertEquals("dt", TweetDriver.text(card(page), R.id.tweet_text));
        assertEquals("25", TweetDriver.text(card(page), R.id.tweet_comment_count));
        // Comments come newest first, so the last one posted, c25, tops the list.
        assertEquals("c25", commentTexts(comments).get(0));
        TweetDriver.scrollToEnd(fragment);
        // Scrolling to the end loads the next page: 20 plus the remaining 5 gives 25, with c1, the
        // oldest, at data index 24.
        AppDriver.await(() -> commentTexts(comments).size() == 25);
        assertEquals("c1", commentTexts(comments).get(24));
        assertEquals(Arrays.asList("已全部加载"), TweetDriver.footer(comments));

        // Passing null instead of a TweetInfo makes the page start from the id alone; its list
        // must still fill with the first 20 comments.
        TweetDetailFragment.showActivity(main, tweetId, null, TweetDetailFragment.ACTION_NORMAL); // the tweet not at hand
        ListView bare = TweetDriver.list(shown(AppDriver.next(main)));
        AppDriver.await(() -> commentTexts(bare).size() == 20);
    }

    @Test
    public void commentsAreWrittenRepliedCopiedReportedAndDeleted() {
        MainActivity main = TweetDriver.start("13912000003");
        long tweetId = TweetDriver.post("cm");
        TweetDriver.comment(tweetId, "theirs");
        TweetDriver.login(main, "13912000004");
        // Tapping the comment area of a timeline row, not the row itself, also opens the detail
        // page.
        TweetDriver.row(TweetDriver.refreshedUntil(main, "cm"), "cm").findViewById(R.id.tweet_comment_layout).performClick();
        Activity page = AppDriver.next(main);
        TweetDetailFragment fragment = (TweetDetailFragment) shown(page);
        ListView comments = TweetDriver.list(fragment);
        AppDriver.await(() -> commentTexts(comments).size() == 1);
        EditText input = (EditText) fragment.commentEditor.findViewById(R.id.edit_text);
        View send = fragment.commentEditor.findViewById(R.id.edit_submit);

        // With the editor empty, send only shows a toast and the list keeps its single comment.
        send.performClick(); // empty: refused
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        assertEquals(1, commentTexts(comments).size());
        // 101 characters are typed in, and the editor keeps 100 of them.
        input.setText(new String(new char[101]).replace('\0', 'x'));
        assertEquals(100, input.length()); // at most 100
        input.setText("mine");
        send.performClick();
        // Asserted without any wait: the new comment heads the list as soon as send is tapped, the
        // editor clears, and the card's count goes from 1 to 2.
        assertEquals(Arrays.asList("mine", "theirs"), commentTexts(comments));
        assertEquals("", input.getText().toString());
        assertEquals("2", TweetDriver.text(card(page), R.id.tweet_comment_count));
        // Data index 1 is "theirs", below "mine"; tapping it makes the next send a reply to that
        // comment.
        comments.performItemClick(null, comments.getHeaderViewsCount() + 1, 0); // "theirs": answered
        input.setText("re");
        send.performClick();
        AppDriver.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        // The refresh swaps in the server's copy of the list; the wait also needs "mine" at data
        // index 1 to carry an id above zero and the reply row to show its prefixed text.
        TweetDriver.pull(fragment); // as the server has them, "mine" with its id
        AppDriver.await(() -> commentTexts(comments).size() == 3 && AppDriver.texts(comments).contains("回复 @u0003：re")
                && ((CommentInfo) comments.getAdapter().getItem(comments.getHeaderViewsCount() + 1)).getId() > 0);
        assertEquals(Arrays.asList("re", "mine", "theirs"), commentTexts(comments));

        // The menu for someone else's comment offers copy and report; for the user's own comment,
        // at 173, it offers copy and delete.
        assertEquals(Arrays.asList("复制", "举报", "取消"), longPress(comments, "theirs"));
        AppDriver.clickDialogItem("复制");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("theirs", clip.getText().toString());
        // After the refresh the order is re, mine, theirs, so "theirs" is at data index 2.
        long theirId = ((CommentInfo) comments.getAdapter().getItem(comments.getHeaderViewsCount() + 2)).getId();
        longPress(comments, "theirs");
        AppDriver.clickDialogItem("举报");
        // The report screen the comment menu opens sends that comment's id as impeach_id.
        assertEquals(Long.toString(theirId), report(page).get("impeach_id").getAsString());

        assertEquals(Arrays.asList("复制", "删除", "取消"), longPress(comments, "mine"));
        AppDriver.clickDialogItem("删除");
        // The delete shows at once in the list and in the card's count, which drops from 3 to 2;
        // the server is then polled until it agrees.
        assertEquals(Arrays.asList("re", "theirs"), commentTexts(comments));
        assertEquals("2", TweetDriver.text(card(page), R.id.tweet_comment_count));
        AppDriver.await(() -> serverComments(tweetId).equals(Arrays.asList("re", "theirs"))); // once the delete has landed

        // The emoji toggle must still be shown after the sends, and tapping it must open the emoji
        // panel.
        View emoji = fragment.commentEditor.findViewById(R.id.edit_select_type); // still there after the sends
        assertTrue(emoji.isShown());
        emoji.performClick();
        assertTrue(fragment.commentEditor.findViewById(R.id.edit_emojicons_layout).isShown());
    }

    /** Whether the server holds the tweet as liked by the logged-in user, read through the app's client. */
    static boolean serverLiked(long tweetId) throws Exception {
        // getPublicTimeline returns its response directly rather than through a callback, hence
        // the throws clause.
        for (TweetInfo tweet : TweetsClient.getInstance().getPublicTimeline(new TweetGetListRequest(20, ListRequest.ACTION_TOP, 0)).getTweets()) {
            if (tweet.getId() == tweetId) {
                return tweet.getLiked();
            }
        }
        return false;
    }

    @Test
    public void likeAndUnlikeAgreeOnTheListAndTheDetail() {
        MainActivity main = TweetDriver.start("13912000005");
        TweetDriver.post("lk");
        TweetDriver.login(main, "13912000006");
        ListView list = TweetDriver.refreshedUntil(main, "lk");
        TweetContentView row = TweetDriver.row(list, "lk");
        row.findViewById(R.id.tweet_like_layout).performClick();
        // The like shows in the row's count at once, and the detail card opened next shows the
        // same count and a liked flag.
        assertEquals("1", TweetDriver.text(row, R.id.tweet_like_count));
        Activity page = open(main, list, "lk");
        TweetContentView card = card(page);
        assertEquals("1", TweetDriver.text(card, R.id.tweet_like_count));
        assertTrue(card.data.getLiked());
        card.findViewById(R.id.tweet_like_layout).performClick();
        // A count of zero is shown as empty text, both on the card and on the list row it came
        // from.
        assertEquals("", TweetDriver.text(card, R.id.tweet_like_count));
        TweetContentView again = TweetDriver.row(list, "lk");
        assertEquals("", TweetDriver.text(again, R.id.tweet_like_count));
        assertFalse(again.data.getLiked());
        // The row's current data object is kept, so the final check can tell a row rebuilt from a
        // refresh from this one.
        TweetInfo listed = again.data;
        AppDriver.await(() -> !serverLiked(listed.getId())); // the unlike lands before the next like is sent
        card.findViewById(R.id.tweet_like_layout).performClick(); // liked again; then the server's word
        // The detail page is closed and the timeline refreshed, so the final state comes from the
        // server, not from the local toggles.
        page.finish();
        TweetDriver.pull(TweetDriver.timeline(main));
        AppDriver.await(() -> {
            TweetContentView fresh = TweetDriver.row(list, "lk");
            // fresh.data != listed passes only once the refresh has put a new TweetInfo in the
            // row; that object must then show the tweet liked with a count of 1.
            return fresh.data != listed && fresh.data.getLiked() && "1".equals(TweetDriver.text(fresh, R.id.tweet_like_count));
        });
    }

    @Test
    public void ownTweetIsDeletedFromTheDetailAndLeavesTheList() {
        MainActivity main = TweetDriver.start("13912000007");
        TweetDriver.post("gone");
        ListView list = TweetDriver.refreshedUntil(main, "gone");
        Activity page = open(main, list, "gone");
        card(page).findViewById(R.id.menu_overflow).performClick();
        assertEquals(Arrays.asList("删除", "取消"), AppDriver.dialogItems());
        AppDriver.clickDialogItem("删除");
        // Delete asks for confirmation first; the positive button sends it, and the page then
        // finishes.
        TweetDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppDriver.await(() -> page.isFinishing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The timeline list behind the page no longer holds the tweet.
        assertFalse(TweetDriver.tweetTexts(list).contains("gone"));
    }

    @Test
    public void anotherAuthorIsFollowedUnfollowedAndReported() {
        MainActivity main = TweetDriver.start("13912000008");
        long id = TweetDriver.post("au");
        TweetDriver.login(main, "13912000009");
        ListView list = TweetDriver.refreshedUntil(main, "au");
        TweetDriver.row(list, "au").findViewById(R.id.menu_overflow).performClick();
        // The menu may fill only after the app loads its data, so the test waits for items before
        // reading them.
        AppDriver.await(() -> !AppDriver.dialogItems().isEmpty());
        assertEquals(Arrays.asList("关注TA", "举报", "取消"), AppDriver.dialogItems());
        AppDriver.clickDialogItem("关注TA");
        AppDriver.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        TweetDriver.row(list, "au").findViewById(R.id.menu_overflow).performClick();
        // Once the author is followed, the menu changes to unfollow and cancel, with no report
        // entry.
        AppDriver.await(() -> AppDriver.dialogItems().equals(Arrays.asList("取消关注", "取消")));
        AppDriver.clickDialogItem("取消关注");
        TweetDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppDriver.await(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        TweetDriver.row(list, "au").findViewById(R.id.menu_overflow).performClick();
        // After the unfollow the follow entry is back, and with it the report entry tapped next.
        AppDriver.await(() -> AppDriver.dialogItems().contains("关注TA"));
        AppDriver.clickDialogItem("举报");
        // The report screen was started from the timeline, so it is looked up from main rather
        // than from a detail page.
        JsonObject sent = report(main);
        assertEquals(Long.toString(id), sent.get("impeach_id").getAsString());
        assertEquals(201, sent.get("impeach_type").getAsInt());
    }
}
