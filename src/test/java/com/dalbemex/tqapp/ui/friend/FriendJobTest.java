/*
 * Drives the friends features through the UI, with accounts made on the test server through
 * UserJobs. newUser leaves the fresh account signed in, so tests call signIn or relogin to act as
 * the main account again. UserJobs.follow acts as whoever is signed in at that moment. The list
 * helpers unwrap the pull-to-refresh list and its header adapter to count data rows rather than
 * views. The tests cover the tab's paged list, unfollow by long press, the follower and black
 * lists, search by cid and FriendManager's failure paths.
 */
package com.dalbemex.tqapp.ui.friend;

import static com.dalbemex.tqapp.ui.user.UserJobs.newUser;
import static com.dalbemex.tqapp.ui.user.UserJobs.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbemex.common.bean.ResultCallback;
import com.dalbemex.common.ui.BaseListAdapter;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.friends.FriendManager;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.ui.main.MainActivity;
import com.dalbemex.tqapp.ui.user.UserHomeActivity;
import com.dalbemex.tqapp.ui.user.UserJobs;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The friends tab, the following, follower and black lists, and user search, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobTest {

    /**
     * Header rows make the ListView wrap the app's adapter in a HeaderViewListAdapter. The wrapped
     * adapter's data size counts only users, so 52 friends read as 52.
     */
    static int rows(ListView list) {
        return ((BaseListAdapter<?>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getDataSize();
    }

    static ListView list(Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    /** The list reports its last row on screen, as it does when scrolled to the end. */
    static void scrollToEnd(PullToRefreshListView pull) {
        ListView list = pull.getRefreshableView();
        // Reports the last three rows as visible out of getCount. The idle state change that
        // follows lets the pull library fire its last-item listener, which loads the next page.
        pull.onScroll(list, list.getCount() - 3, 3, list.getCount());
        pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** A header row of the friends tab opens its list. */
    static Activity openList(MainActivity main, int headerRow) {
        main.findViewById(R.id.tab_friends).performClick();
        // Lets the tab switch finish before clicking a header row, which only the friends page
        // shows.
        AppDriver.idle();
        main.findViewById(headerRow).performClick();
        return AppDriver.next(main);
    }

    @Test
    public void friendsTabNeedsLoginThenListsFriendsWithRefreshAndMore() {
        MainActivity main = AppDriver.startApp();
        main.findViewById(R.id.tab_friends).performClick();
        AppDriver.idle();
        assertTrue(main.findViewById(R.id.login_require).isShown());
        String account = AppDriver.login(main, "13800007321", "secret");
        long me = LoginService.getUserId();
        // 52 friends is two more than a first page of 50, so loading more adds exactly two rows.
        long[] friends = new long[52];
        for (int i = 0; i < friends.length; i++) {
            // The new account stays signed in, so following me on the next line makes each new
            // user a follower of the main account.
            friends[i] = newUser("fr" + i);
            UserJobs.follow(main, me);
        }
        // Back as the main account, following each new user makes every one of them a mutual
        // friend.
        signIn(account);
        for (long id : friends) {
            UserJobs.follow(main, id);
        }
        // Logging out and in again makes the tab load its list fresh from the server.
        LoginService.onLogout();
        UserJobs.relogin(main, account, "secret");
        PullToRefreshListView pull = (PullToRefreshListView) main.findViewById(R.id.pull_refresh_list);
        ListView list = pull.getRefreshableView();
        // At least 50 rows means the first page has arrived.
        AppDriver.await(() -> rows(list) >= 50);
        assertFalse(main.findViewById(R.id.login_require).isShown());
        List<String> texts = AppDriver.texts(main.findViewById(R.id.main_content));
        // subList(1, 7) skips the first text and takes the three header rows and the first two
        // friends, each friend followed by its call button. fr51, the last created, comes first.
        // The full list is the failure message.
        assertEquals(texts.toString(), "新的朋友,我的关注,我的粉丝,fr51,呼叫,fr50", String.join(",", texts.subList(1, 7)));
        scrollToEnd(pull);
        AppDriver.await(() -> rows(list) == 52);
        AppDriver.pull(pull);
        // A pull refresh replaces both pages with the first page only, so the count drops back to
        // 50 once refreshing stops.
        AppDriver.await(() -> !pull.isRefreshing() && rows(list) == 50);
        scrollToEnd(pull);
        AppDriver.await(() -> rows(list) == 52);
        BaseListAdapter<?> rows = (BaseListAdapter<?>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Row 51 is the last one and holds fr0, the first created, so the order runs from newest
        // to oldest across both pages.
        assertEquals("fr0", ((SimpleUserInfo) rows.getItem(51)).getName());
    }

    @Test
    public void followingListUnfollowsByLongPress() {
        MainActivity main = AppDriver.startApp();
        String account = AppDriver.login(main, "13800007322", "secret");
        long first = newUser("fo0");
        long second = newUser("fo1");
        signIn(account);
        UserJobs.follow(main, first);
        UserJobs.follow(main, second);
        Activity page = openList(main, R.id.item_following);
        ListView list = list(page);
        // Two followed users give two rows and a title count of 2.
        AppDriver.await(() -> rows(list) == 2);
        assertEquals("我的关注(2)", page.getTitle().toString());
        assertTrue(AppDriver.texts(list).containsAll(java.util.Arrays.asList("fo1", "fo0")));
        // Position 0 is the refresh header, so position 1 is the first data row, fo1. The long
        // press asks to unfollow, and confirm accepts the dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        UserJobs.confirm();
        AppDriver.await(() -> rows(list) == 1);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertFalse(AppDriver.texts(list).contains("fo1"));
        // Position 1 now holds fo0, the remaining row; clicking it opens that user's home page.
        list.performItemClick(list.getChildAt(1), 1, 0);
        UserHomeActivity home = (UserHomeActivity) AppDriver.next(page);
        AppDriver.await(() -> AppDriver.texts(home.findViewById(R.id.user_home)).contains("fo0"));
    }

    @Test
    public void followerListShowsFans() {
        MainActivity main = AppDriver.startApp();
        String account = AppDriver.login(main, "13800007323", "secret");
        long me = LoginService.getUserId();
        // The fan account stays signed in, so the follow below makes it follow the main user.
        newUser("fan");
        UserJobs.follow(main, me);
        LoginService.onLogout();
        UserJobs.relogin(main, account, "secret");
        Activity page = openList(main, R.id.item_follower);
        ListView list = list(page);
        AppDriver.await(() -> rows(list) == 1);
        assertEquals("我的粉丝(1)", page.getTitle().toString());
        assertTrue(AppDriver.texts(list).contains("fan"));
    }

    @Test
    public void blackListFromSettingsRemovesAUser() {
        MainActivity main = AppDriver.startApp();
        String account = AppDriver.login(main, "13800007324", "secret");
        long pest = newUser("pest");
        signIn(account);
        // Puts pest on the main user's black list directly rather than through the UI; the toast
        // confirms it took effect.
        FriendManager.addBlack(main, LoginService.getUserId(), pest, new com.dalbemex.common.bean.EmptyCallback());
        AppDriver.await(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.main_settings).performClick();
        Activity settings = AppDriver.next(main);
        settings.findViewById(R.id.item_black_users).performClick();
        Activity page = AppDriver.next(settings);
        ListView list = list(page);
        AppDriver.await(() -> rows(list) == 1);
        assertTrue(AppDriver.texts(list).contains("pest"));
        // Clicking the only data row asks to remove it. After confirming, the list empties and the
        // removal toast shows.
        list.performItemClick(list.getChildAt(1), 1, 0);
        UserJobs.confirm();
        AppDriver.await(() -> rows(list) == 0);
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchByCidOpensTheHomeOrSaysNotFound() {
        MainActivity main = AppDriver.startApp();
        AppDriver.login(main, "13800007325", "secret");
        // A user is made with an empty phone; the returned cid is what the search field accepts.
        String cid = AppDriver.server().addUser("", "secret", "findme");
        main.findViewById(R.id.tab_friends).performClick();
        AppDriver.idle();
        main.findViewById(R.id.title_bar_add).performClick();
        Activity search = AppDriver.next(main);
        TextView input = (TextView) search.findViewById(R.id.edit_search);
        // An id that matches no user makes the page toast "not found" and start nothing.
        input.setText("99999999");
        assertTrue(search.findViewById(R.id.text_submit).isShown());
        search.findViewById(R.id.text_submit).performClick();
        AppDriver.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(search).peekNextStartedActivity());
        input.setText(cid);
        search.findViewById(R.id.text_submit).performClick();
        // The real cid starts the user's home page, which then loads the name.
        AppDriver.await(() -> Shadows.shadowOf(search).peekNextStartedActivity() != null);
        Activity home = AppDriver.next(search);
        AppDriver.await(() -> AppDriver.texts(home.findViewById(R.id.user_home)).contains("findme"));
    }

    /** What the relation calls tell their callback and the user when they do not go through. */
    @Test
    public void friendManagerErrorBranches() {
        MainActivity main = AppDriver.startApp();
        String account = AppDriver.login(main, "13800007326", "secret");
        long me = LoginService.getUserId();
        long blocker = newUser("blocker");
        // The new account, still signed in, blacklists the main user, so the server refuses the
        // main user's follow below.
        FriendManager.addBlack(main, blocker, me, new com.dalbemex.common.bean.EmptyCallback());
        AppDriver.await(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        signIn(account);
        // The server's reason reaches the user.
        Result result = new Result();
        FriendManager.addFollowingWithCallback(main, me, blocker, result);
        AppDriver.await(() -> result.outcome != null);
        // Outcome and toast are joined so one assert checks both: the callback failed and the
        // toast carries the server's reason.
        assertEquals("failure 对方已将你加入黑名单", result.outcome + " " + ShadowToast.getTextOfLatestToast());
        // Oneself: nothing is sent, nothing is said.
        ShadowToast.reset();
        Result self = new Result();
        // All three calls target the main user from the main user; none reaches the callback or
        // toasts, so outcome stays null.
        FriendManager.addFollowingWithCallback(main, me, me, self);
        FriendManager.removeBlack(main, me, me, self);
        FriendManager.showRemoveFollowingDialog(main, me, me, self);
        // Runs pending tasks first, so a late callback or toast would show up before the null
        // checks.
        AppDriver.idle();
        assertNull(self.outcome);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Unreachable server: each call fails with its own text.
        AppDriver.server().setOffline(true);
        try {
            Result unfollow = new Result();
            FriendManager.removeFollowing(main, me, blocker, unfollow);
            AppDriver.await(() -> unfollow.outcome != null);
            assertEquals("failure 取消关注失败", unfollow.outcome + " " + ShadowToast.getTextOfLatestToast());
            Result unblock = new Result();
            FriendManager.removeBlack(main, me, blocker, unblock);
            AppDriver.await(() -> unblock.outcome != null);
            assertEquals("failure 移出黑名单失败", unblock.outcome + " " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            // This callback is never read; only the call's own failure toast is awaited.
            FriendManager.addBlack(main, me, blocker, new Result());
            AppDriver.await(() -> "加入黑名单失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppDriver.server().setOffline(false);
        }
    }

    /**
     * Records the last callback as "success" or "failure"; null means neither was called.
     */
    static class Result implements ResultCallback {
        String outcome;

        @Override
        public void onSuccess() {
            outcome = "success";
        }

        @Override
        public void onFailure() {
            outcome = "failure";
        }
    }
}
