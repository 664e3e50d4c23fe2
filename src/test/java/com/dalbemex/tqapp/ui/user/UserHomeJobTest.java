/*
 * Drives the user home from the running app: another user's home and one's own, the overflow
 * menu's follow, blacklist and report actions, the message and call buttons, errors, and
 * UserInfoHelper's display rules. Tests create other accounts with UserJobs.newUser, let them
 * follow as needed, then return with UserJobs.signIn before acting as the original user. Server
 * replies arrive asynchronously, so results are awaited through the latest toast and the home's
 * homeInfo.
 */
package com.dalbemex.tqapp.ui.user;

import static com.dalbemex.tqapp.ui.user.UserJobs.confirm;
import static com.dalbemex.tqapp.ui.user.UserJobs.find;
import static com.dalbemex.tqapp.ui.user.UserJobs.newUser;
import static com.dalbemex.tqapp.ui.user.UserJobs.openHome;
import static com.dalbemex.tqapp.ui.user.UserJobs.overflow;
import static com.dalbemex.tqapp.AppDriver.clickDialogItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.dalbemex.common.bean.EmptyCallback;
import com.dalbemex.common.bean.TaskCallback;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.common.PageLauncher;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.core.ImageService;
import com.dalbemex.tqapp.modules.friends.FriendManager;
import com.dalbemex.tqapp.modules.users.UserInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.modules.users.UserMyInfo;
import com.dalbemex.tqapp.widget.UserAvatarView;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.dalbemex.tqapp.ui.main.MainActivity;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user home from the app's start: another user's and one's own, its menu, message and call. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeJobTest {

    /**
     * Robolectric records toasts instead of showing them, so this reads the text of the newest
     * one.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void tweetAuthorOpensTheirHomeWithInfoTopTweetsAndCount() {
        MainActivity main = AppDriver.startApp();
        AppDriver.login(main, "13800007302", "secret");
        // The cid is kept so the other user's home can be checked for it.
        String cid = LoginService.getUserInfo().getCid();
        for (String text : new String[]{"first", "second", "third", "fourth"}) {
            UserJobs.post(text);
        }
        // Logging in as a second account makes the opened home another user's.
        AppDriver.login(main, "13800007301", "secret");
        // A pull refresh is needed before the timeline lists the other account's tweets.
        AppDriver.pull(main.findViewById(R.id.pull_refresh_list));
        AppDriver.await(() -> find(main, R.id.tweet_username, "u7302") != null);
        find(main, R.id.tweet_username, "u7302").performClick();
        Activity home = AppDriver.next(main);
        AppDriver.await(() -> AppDriver.texts(home.findViewById(R.id.user_home)).contains("fourth"));
        List<String> texts = AppDriver.texts(home.findViewById(R.id.user_home));
        // The home lists the three newest tweets, "fourth" to "second", and leaves out "first",
        // while the count still shows all 4.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("u7302", cid, "fourth", "third", "second")));
        assertFalse(texts.contains("first"));
        assertEquals("4", AppDriver.texts(home.findViewById(R.id.user_tweet_count)).get(0));
        // Another user's home shows the overflow menu and toolbar and hides the edit button; one's
        // own home, tested next, does the reverse.
        assertTrue(home.findViewById(R.id.title_overflow).isShown());
        assertTrue(home.findViewById(R.id.toolbar).isShown());
        assertFalse(home.findViewById(R.id.title_user_edit).isShown());
    }

    @Test
    public void ownHomeShowsTheEditButtonInsteadOfTheMenu() {
        MainActivity main = AppDriver.startApp();
        AppDriver.login(main, "13800007303", "secret");
        main.findViewById(R.id.main_user_home).performClick();
        Activity home = AppDriver.next(main);
        AppDriver.await(() -> AppDriver.texts(home.findViewById(R.id.user_home)).contains("u7303"));
        assertTrue(home.findViewById(R.id.title_user_edit).isShown());
        assertFalse(home.findViewById(R.id.title_overflow).isShown());
        assertFalse(home.findViewById(R.id.toolbar).isShown());
    }

    @Test
    public void menuFollowsUnfollowsBlocksUnblocksAndReports() {
        MainActivity main = AppDriver.startApp();
        AppDriver.login(main, "13800007304", "secret");
        String me = LoginService.getAppid();
        // The next call signs back in as the original account, so the actions that follow run as
        // that account.
        long other = newUser("other");
        UserJobs.signIn(me);
        UserHomeActivity home = openHome(main, other);
        overflow(home);
        clickDialogItem("关注TA");
        // Relation 2 means following them one way, which the menu then turns into an unfollow
        // entry.
        AppDriver.await(() -> "关注成功".equals(toast()) && home.homeInfo.getRelation() == 2);
        // overflow returns the menu items joined by commas.
        assertEquals("取消关注,加入黑名单,举报", overflow(home));
        clickDialogItem("取消关注");
        // Unfollowing and blacklisting ask for confirmation, while unblacklisting below needs
        // none.
        confirm();
        AppDriver.await(() -> "已取消关注".equals(toast()) && home.homeInfo.getRelation() == 0);
        overflow(home);
        clickDialogItem("加入黑名单");
        confirm();
        AppDriver.await(() -> "已加入黑名单".equals(toast()) && home.homeInfo.getBlack());
        // While blacklisted, the menu offers follow and unblacklist.
        assertEquals("关注TA,移出黑名单,举报", overflow(home));
        clickDialogItem("移出黑名单");
        AppDriver.await(() -> "已移出黑名单".equals(toast()) && !home.homeInfo.getBlack());
        overflow(home);
        clickDialogItem("举报");
        Activity report = AppDriver.next(home);
        ((ListView) report.findViewById(R.id.listv_report)).performItemClick(null, 0, 0);
        report.findViewById(R.id.btn_report_commit).performClick();
        // The report check waits until the server has received a report whose impeach_id is the
        // other user's id as a string.
        AppDriver.await(() -> !AppDriver.server().reports().isEmpty()
                && last(AppDriver.server().reports()).get("impeach_id").getAsString().equals(Long.toString(other)));
        assertEquals(101, last(AppDriver.server().reports()).get("impeach_type").getAsInt());
    }

    /**
     * Returns the newest entry and throws on an empty list, so callers check for non-empty first,
     * as the wait above does.
     */
    static JsonObject last(List<JsonObject> list) {
        return list.get(list.size() - 1);
    }

    @Test
    public void messageAndCallAFriend() {
        MainActivity main = AppDriver.startApp();
        AppDriver.login(main, "13800007305", "secret");
        String me = LoginService.getAppid();
        long myId = LoginService.getUserId();
        long friend = newUser("friend");
        // The new user follows the original account first, and the original then follows back,
        // making them friends, which the message test needs.
        UserJobs.follow(main, myId);
        UserJobs.signIn(me);
        UserJobs.follow(main, friend);
        UserHomeActivity home = openHome(main, friend);
        home.findViewById(R.id.btn_message).performClick();
        // The chat screen is opened for the friend with a peer id of "tq-" followed by their user
        // id.
        assertEquals("[Chat with peer id tq-" + friend + "]",
                AppDriver.texts(AppDriver.next(home).getWindow().getDecorView()).toString());
        home.findViewById(R.id.btn_call).performClick();
        // The call screen starts asynchronously, so the test waits for the started activity.
        AppDriver.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity wait = AppDriver.next(home);
        assertTrue(AppDriver.texts(wait.getWindow().getDecorView()).contains("正在呼叫…"));
        // Hang up: the wait screen's countdown would hold the app's AsyncTask queue for a minute.
        wait.findViewById(R.id.btn_cancel).performClick();
        assertTrue(wait.isFinishing());
    }

    /** The menu follows the black flag first, then the relation: 0 and 3 offer follow, 1 and 2 unfollow. */
    @Test
    public void menuFollowsRelationAndBlackState() {
        MainActivity main = AppDriver.startApp();
        AppDriver.login(main, "13800007306", "secret");
        String me = LoginService.getAppid();
        long myId = LoginService.getUserId();
        // fan and mutual follow the original account right after being created; idol and pest do
        // not.
        long stranger = newUser("stranger");
        long fan = newUser("fan");
        UserJobs.follow(main, myId);
        long mutual = newUser("mutual");
        UserJobs.follow(main, myId);
        long idol = newUser("idol");
        long pest = newUser("pest");
        UserJobs.signIn(me);
        UserJobs.follow(main, mutual);
        UserJobs.follow(main, idol);
        // Blacklists pest through FriendManager directly and waits for its toast, without going
        // through the menu.
        FriendManager.addBlack(main, myId, pest, new EmptyCallback());
        AppDriver.await(() -> "已加入黑名单".equals(toast()));
        long[] users = {stranger, fan, mutual, idol, pest};
        // Expected relations follow the setup: a stranger 0, a fan 3, a mutual follow 1, a one-way
        // follow 2, and the blacklisted user 0.
        int[] relations = {0, 3, 1, 2, 0};
        String[] menus = {"关注TA,加入黑名单,举报", "关注TA,加入黑名单,举报", "取消关注,加入黑名单,举报",
                "取消关注,加入黑名单,举报", "关注TA,移出黑名单,举报"};
        for (int i = 0; i < users.length; i++) {
            // Each user's home is opened in turn from main and checked against its expected
            // relation and menu.
            UserHomeActivity home = openHome(main, users[i]);
            assertEquals(relations[i], home.homeInfo.getRelation());
            assertEquals(menus[i], overflow(home));
        }
    }

    /** Editing one's own profile changes no other user's home that is open. */
    @Test
    public void anotherUsersHomeKeepsTheirInfoWhenMineChanges() {
        MainActivity main = AppDriver.startApp();
        AppDriver.login(main, "13800007309", "secret");
        String me = LoginService.getAppid();
        long other = newUser("other");
        UserJobs.signIn(me);
        UserHomeActivity theirs = openHome(main, other);
        main.findViewById(R.id.main_user_home).performClick();
        Activity mine = AppDriver.next(main);
        AppDriver.await(() -> mine.findViewById(R.id.title_user_edit).isShown());
        mine.findViewById(R.id.title_user_edit).performClick();
        // Renames the original account through its own profile editor while the other user's home
        // stays open.
        UserInfoEditJobTest.editText(AppDriver.next(mine), R.id.user_name, "新名字");
        AppDriver.await(() -> "新名字".equals(LoginService.getUserInfo().getName()));
        // The other user's home still shows the name it loaded.
        assertEquals("other", theirs.homeInfo.getUser().getName());
    }

    /** Only a friend (relation 1) can be messaged; following one way either way is not enough. */
    @Test
    public void messageNeedsMutualFollowing() {
        MainActivity main = AppDriver.startApp();
        AppDriver.login(main, "13800007307", "secret");
        String me = LoginService.getAppid();
        long myId = LoginService.getUserId();
        long fan = newUser("fan");
        // fan follows the original account, but the original does not follow back.
        UserJobs.follow(main, myId);
        long idol = newUser("idol");
        UserJobs.signIn(me);
        UserJobs.follow(main, idol);
        for (long user : new long[]{fan, idol}) {
            UserHomeActivity home = openHome(main, user);
            // The toast is reset first so the check sees only this click's toast.
            ShadowToast.reset();
            home.findViewById(R.id.btn_message).performClick();
            assertEquals("你们还不是好友，不能发消息", toast());
            // No activity was started, so no chat opened.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    /**
     * An unknown user gets the "does not exist" text, and blacking them is reported as failed; an
     * unreachable server the generic failure, and the tweet entry opens nothing without the info.
     */
    @Test
    public void homeErrors() {
        MainActivity main = AppDriver.startApp();
        AppDriver.login(main, "13800007308", "secret");
        // An id with no user behind it gives the "user does not exist" toast.
        PageLauncher.showUserHome(main, 99999999L);
        AppDriver.next(main);
        AppDriver.await(() -> "用户不存在".equals(toast()));
        // A one-element array lets the callback, which is a lambda-style inner class, set a flag
        // the wait can read.
        boolean[] told = new boolean[1];
        FriendManager.addBlack(main, LoginService.getUserId(), 99999999L, new TaskCallback() {
            @Override
            public void onCompleted() {
                told[0] = true;
            }
        });
        AppDriver.await(() -> told[0]);
        assertEquals("加入黑名单失败", toast());
        AppDriver.server().setOffline(true);
        try {
            // The home opens but its info request fails, so the tweet entry below has no info and
            // starts nothing.
            PageLauncher.showUserHome(main, LoginService.getUserId());
            Activity home = AppDriver.next(main);
            AppDriver.await(() -> "请求失败".equals(toast()));
            home.findViewById(R.id.user_tweet).performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            AppDriver.server().setOffline(false);
        }
    }

    /**
     * Name: alias, then name, then the cid. Avatar: avatar_url, then avater_large, then an asset
     * picked by the cid's first digit, else the drawable default, which is mipmap/user_icon_empty.
     * Age: from the birthday when there is one.
     */
    @Test
    public void displayAvatarAndAgeRules() {
        MainActivity main = AppDriver.startApp();
        UserHomeView view = new UserHomeView(main);
        UserInfo user = new UserInfo();
        user.setCid("5123");
        user.setName("amy");
        // Name precedence traced: only the name "amy" is set, so it shows; then the alias "Boss"
        // overrides it; with both empty, the cid "5123" shows.
        view.bindData(user);
        assertEquals("amy", AppDriver.texts(view.findViewById(R.id.user_name)).get(0));
        user.setName_alias("Boss");
        view.bindData(user);
        assertEquals("Boss", AppDriver.texts(view.findViewById(R.id.user_name)).get(0));
        user.setName_alias("");
        user.setName("");
        view.bindData(user);
        assertEquals("5123", AppDriver.texts(view.findViewById(R.id.user_name)).get(0));

        // With no avatar URLs, the cid "5123" starts with 5, so the asset 5.png is used.
        assertEquals("assets://user_icon_default/5.png", UserInfoHelper.getAvatarUrl(user));
        user.setAvater_large("http://x/large.jpg");
        // avater_large is used when avatar_url is missing, and avatar_url wins once set, while
        // getAvatarLarge still returns the large one.
        assertEquals("http://x/large.jpg", UserInfoHelper.getAvatarUrl(user));
        user.setAvatar_url("http://x/small.jpg");
        assertEquals("http://x/small.jpg", UserInfoHelper.getAvatarUrl(user));
        assertEquals("http://x/large.jpg", UserInfoHelper.getAvatarLarge(user));
        String empty = "drawable://2130903183";
        // An empty cid, a cid starting with a letter like "x9", and a null user all fall back to
        // the drawable default.
        assertEquals(empty, UserInfoHelper.getDefaultAvatar("", (byte) 0));
        assertEquals(empty, UserInfoHelper.getDefaultAvatar("x9", (byte) 0));
        assertEquals(empty, UserInfoHelper.getAvatarUrl(null));
        // Ties the raw drawable id in the expected URL to the mipmap resource it names.
        assertEquals(R.mipmap.user_icon_empty, 2130903183);
        UserAvatarView avatar = new UserAvatarView(main);
        // Clears the memory cache so each awaited bitmap comes from the load that bindData starts.
        ImageService.getImageLoader().clearMemoryCache();
        // Both the drawable default and an asset avatar must load through the image loader.
        for (String url : new String[]{empty, "assets://user_icon_default/9.png"}) {
            avatar.bindData(url, 1);
            AppDriver.await(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(url,
                    ImageService.getImageLoader().getMemoryCache()).isEmpty());
        }

        UserMyInfo me = new UserMyInfo();
        me.setAge(20);
        // With no birthday, the stored age 20 is used.
        assertEquals(20, UserInfoHelper.getAge(me));
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1990;
        // Birthdays written with "-" or "/" both parse, and the age is the current year minus
        // 1990.
        for (String birthday : new String[]{"1990-05-01", "1990/05/01"}) {
            me.setBirthday(birthday);
            assertEquals(age, UserInfoHelper.getAge(me));
        }
        me.setBirthday("May 1990");
        // A birthday that cannot be parsed gives 0, not the stored age of 20.
        assertEquals(0, UserInfoHelper.getAge(me));
        me.setAge(0);
        // An age of 0 gives empty text rather than "0".
        assertEquals("", UserInfoHelper.getAgeText(me));
    }
}
