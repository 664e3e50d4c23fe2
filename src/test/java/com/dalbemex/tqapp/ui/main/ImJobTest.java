/*
 * Checks how the app uses the IM kit once a friendship exists: the IM account is logged in, peer
 * messages raise the unread badge, and the messages entry and a friend's home open the list and
 * chat screens. A second test covers the helpers that turn an IM id back into a user id and cap
 * the badge count.
 */
package com.dalbemex.tqapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alibaba.mobileim.StandInActivity;
import com.alibaba.mobileim.YWIMKit;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.im.IMHelper;
import com.dalbemex.tqapp.ui.talk.CallwaitJobTest;
import com.dalbemex.tqapp.ui.user.UserHomeActivity;
import com.dalbemex.tqapp.widget.ViewNewsNumber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImJobTest {

    @Test
    public void imLogsInWithTheAppCountsUnreadAndOpensItsScreens() {
        MainActivity main = AppDriver.startApp();
        // friends leaves the first phone's user logged in and returns the second user's id, the
        // peer here.
        long friend = CallwaitJobTest.friends(main, "13400001611", "13400001612");
        YWIMKit kit = IMHelper.getInstance().getKit();
        assertTrue(kit.getLoginAccountList().contains("tq-" + LoginService.getUserId()));
        TextView badge = (TextView) main.findViewById(R.id.main_news_number).findViewById(R.id.text);
        // With no unread messages the badge text is hidden.
        assertEquals(View.GONE, badge.getVisibility());

        kit.getConversationService().receiveP2PMessage("tq-" + friend, "在吗");
        kit.getConversationService().receiveP2PMessage("tq-" + friend, "晚上一起吃饭");
        // Idling lets the two received messages reach the badge, which then reads 2.
        AppDriver.idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        main.findViewById(R.id.main_messages).performClick();
        Activity list = AppDriver.next(main);
        assertTrue(list instanceof StandInActivity);
        assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains("Conversation list"));

        main.findViewById(R.id.tab_friends).performClick();
        View root = main.getWindow().getDecorView();
        // The friends list loads asynchronously, so the test waits for the friend's name to
        // appear.
        AppDriver.await(() -> AppDriver.viewWithText(root, R.id.username, "u1612") != null);
        View row = AppDriver.viewWithText(root, R.id.username, "u1612");
        // Climbs from the name text view to the list's direct child, because performItemClick
        // needs that row view and its position.
        while (!(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        AbsListView friends = (AbsListView) row.getParent();
        friends.performItemClick(row, friends.getPositionForView(row), 0);
        UserHomeActivity home = (UserHomeActivity) AppDriver.next(main);
        AppDriver.await(() -> { // chat opens once the home has loaded the friendship
            home.findViewById(R.id.btn_message).performClick();
            // peekNextStartedActivity leaves the intent in place, so AppDriver.next can take it
            // afterwards.
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Activity chat = AppDriver.next(home);
        assertTrue(AppDriver.texts(chat.getWindow().getDecorView()).contains("Chat with peer id tq-" + friend));
    }

    @Test
    public void imIdsGiveUserIdsAndTheBadgeCapsItsCount() {
        // parseUserId strips the "tq-" prefix; with no prefix or a non-numeric rest it returns 0.
        assertEquals(10001L, IMHelper.parseUserId("tq-10001"));
        assertEquals(0L, IMHelper.parseUserId("10001")); // no prefix part
        assertEquals(0L, IMHelper.parseUserId("tq-abc"));
        MainActivity main = AppDriver.startApp();
        ViewNewsNumber badge = (ViewNewsNumber) main.findViewById(R.id.main_news_number);
        // 150 is over the cap, so the badge shows 99+; 0 hides the text.
        badge.bindData(150);
        assertEquals("99+", ((TextView) badge.findViewById(R.id.text)).getText().toString());
        badge.bindData(0);
        assertEquals(View.GONE, badge.findViewById(R.id.text).getVisibility());
    }
}
