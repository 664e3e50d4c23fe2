/*
 * Tests the call-wait screens for calling a friend and for joining a room, and the countdown that
 * closes such a screen. The public friends helper, also used by ImJobTest, builds a mutual follow
 * between two users through the test server and the login screen. members reads a room's member
 * count after a fresh pull. Logins switch the current user, and follow always acts as whoever is
 * logged in, so the steps only work in this order.
 */
package com.dalbemex.tqapp.ui.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.view.View;

import com.dalbemex.common.telephony.TelephonyHelper;
import com.dalbemex.tqapi.Int32Response;
import com.dalbemex.tqapi.Int32ResponseHandler;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.friends.FriendManager;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;
import com.dalbemex.tqapp.ui.friend.FriendListItemView;
import com.dalbemex.tqapp.ui.main.MainActivity;
import com.dalbemex.tqapp.ui.room.RoomJobTest;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CallwaitJobTest {

    /** Users on phoneA and phoneB follow each other; phoneA's user is logged in at the end. Returns B's uid. */
    public static long friends(MainActivity main, String phoneA, String phoneB) {
        // User A is added straight on the server and named "u" plus the phone from index 7, so an
        // 11-digit phone gives its last four digits; B is created by logging in.
        String a = AppDriver.server().addUser(phoneA, "123456", "u" + phoneA.substring(7));
        AppDriver.login(main, phoneB, "123456");
        // B's id is taken while B is still the session user.
        long uidB = LoginService.getUserId();
        // B follows A.
        follow(Long.parseLong(a));
        // The login screen opens with A's credentials filled in; the test clicks nothing and waits
        // for the session to become A's.
        LoginService.showLoginActivity(main, a, "123456");
        AppDriver.next(main);
        AppDriver.await(() -> LoginService.getUserId() == Long.parseLong(a));
        // A follows back, which makes the follow mutual.
        follow(uidB);
        return uidB;
    }

    private static void follow(long friendId) {
        // A one-element array lets the anonymous handler set a flag that the waiting lambda reads;
        // only success sets it, so a failed request leaves it unset.
        boolean[] done = new boolean[1];
        FriendManager.addFollowingRequest(LoginService.getUserId(), friendId, new Int32ResponseHandler() {
            @Override
            public void onSuccess(Int32Response response) {
                done[0] = true;
            }
        });
        AppDriver.await(() -> done[0]);
    }

    @Test
    public void friendCallWaitShowsTheFriendAndCancels() {
        MainActivity main = AppDriver.startApp();
        friends(main, "13600001311", "13600001312");
        main.findViewById(R.id.tab_friends).performClick();
        View root = main.getWindow().getDecorView();
        AppDriver.await(() -> AppDriver.viewWithText(root, R.id.username, "u1312") != null);
        View row = AppDriver.viewWithText(root, R.id.username, "u1312");
        // Climbs up to the FriendListItemView holding the name, since call_layout belongs to that
        // row.
        while (!(row instanceof FriendListItemView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.call_layout).performClick();
        AppDriver.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The screen is built from the started intent through a controller so the test can destroy
        // it later.
        ActivityController<CallFriendCallwaitActivity> screen = Robolectric.buildActivity(CallFriendCallwaitActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        CallFriendCallwaitActivity wait = screen.get();
        AppDriver.idle();
        List<String> texts = AppDriver.texts(wait.getWindow().getDecorView());
        assertTrue(texts.contains("u1312"));
        // The status names the caller's own phone, that of A, who is logged in.
        assertTrue(texts.contains("正在呼您的手机 13600001311"));
        assertEquals(View.VISIBLE, wait.findViewById(R.id.image_title).getVisibility());

        wait.findViewById(R.id.btn_cancel).performClick();
        assertTrue(wait.isFinishing());
        screen.destroy(); // and it stops listening to the phone
        // After destroy the phone-state listener is registered for no events.
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(TelephonyHelper.getTelephonyManager(wait)).getEventFlags());
    }

    @Test
    public void roomCallWaitShowsTheRoomAndCancelLeavesIt() {
        MainActivity main = RoomJobTest.roomCreatedBy("13600001321");
        // Drops the creator's call-wait intent, then the second user logs in and joins.
        shadowOf(main).getNextStartedActivity();
        AppDriver.login(main, "13600001322", "123456");
        main.findViewById(R.id.tab_rooms).performClick();
        AppDriver.await(() -> RoomJobTest.row(main, "u1321的聊天室") >= 0);
        RoomJobTest.rooms(main).performItemClick(null, RoomJobTest.row(main, "u1321的聊天室"), 0);
        AppDriver.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        RoomTalkCallwaitActivity wait = (RoomTalkCallwaitActivity) AppDriver.next(main);
        List<String> texts = AppDriver.texts(wait.getWindow().getDecorView());
        assertTrue(texts.contains("u1321的聊天室"));
        assertTrue(texts.contains("正在呼您的手机 13600001322"));
        assertEquals(View.VISIBLE, wait.findViewById(R.id.image_title).getVisibility());
        // The creator plus the joining user make two members.
        assertEquals(2, members(main, "u1321的聊天室"));

        wait.findViewById(R.id.btn_cancel).performClick();
        assertTrue(wait.isFinishing());
        AppDriver.await(() -> members(main, "u1321的聊天室") == 1); // the cancel reached the server
    }

    /** The member count the hot list shows for a room, after a pull. */
    private static int members(MainActivity main, String room) {
        RoomJobTest.pull(main);
        PullToRefreshScrollView view = (PullToRefreshScrollView) main.findViewById(R.id.pull_refresh_view);
        // The check that refreshing has started ensures the wait below ends on a new load and not
        // on the old list.
        assertTrue(view.isRefreshing());
        AppDriver.await(() -> !view.isRefreshing());
        return ((RoomInfo) RoomJobTest.rooms(main).getItemAtPosition(RoomJobTest.row(main, room))).getMember_count();
    }

    @Test
    @Config(instrumentedPackages = "org.apache.commons.lang3.time") // its StopWatch then runs on the looper's clock
    public void callWaitClosesWhenTheCountdownEnds() {
        // The creator's call-wait screen is the next started activity.
        MainActivity main = RoomJobTest.roomCreatedBy("13600001331");
        TalkCallwaitActivity wait = (TalkCallwaitActivity) AppDriver.next(main);
        // Still open at 59 seconds but closing after 61, so the countdown ends between the two;
        // await lets the finish work through the looper.
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS);
        assertFalse(wait.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        AppDriver.await(() -> wait.isFinishing());
    }
}
