/*
 * Exercises the rooms tab: creating a room, listing and refreshing hot rooms, retrying after a
 * failed load, joining a password-protected room, and routing a create-room reply by its call
 * type. The public static helpers are shared with CallwaitJobTest. roomCreatedBy leaves the
 * call-wait intent queued on the main activity, so callers that go on take it first. row finds a
 * room by name in whatever the list currently holds.
 */
package com.dalbemex.tqapp.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;
import com.dalbemex.tqapp.modules.talks.TalkCreateRoomResponse;
import com.dalbemex.tqapp.ui.main.MainActivity;
import com.dalbemex.tqapp.ui.talk.RoomTalkCallwaitActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomJobTest {

    /** The rooms tab, after the user has created their room there; the call-wait screen is the next activity. */
    public static MainActivity roomCreatedBy(String phone) {
        MainActivity main = AppDriver.startApp();
        // Every helper-made user logs in with the same password.
        AppDriver.login(main, phone, "123456");
        main.findViewById(R.id.tab_rooms).performClick();
        AppDriver.idle();
        View create = main.findViewById(R.id.btn_create);
        create.performClick();
        assertFalse(create.isEnabled()); // no second request while this one runs
        // The request is finished once an activity start is recorded; peek leaves that intent
        // queued for the caller.
        AppDriver.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent wait = shadowOf(main).peekNextStartedActivity();
        assertEquals(RoomTalkCallwaitActivity.class.getName(), wait.getComponent().getClassName());
        // The button is enabled again once the reply has been handled.
        assertTrue(create.isEnabled());
        return main;
    }

    public static ListView rooms(MainActivity main) {
        return (ListView) main.findViewById(R.id.listview);
    }

    /** The row of the room with this name in the hot list, or -1. */
    public static int row(MainActivity main, String name) {
        // A linear scan over the adapter's items that returns the first room whose name matches;
        // the list is looked up afresh on each use.
        for (int i = 0; i < rooms(main).getCount(); i++) {
            if (name.equals(((RoomInfo) rooms(main).getItemAtPosition(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    public static void pull(MainActivity main) {
        AppDriver.pull(main.findViewById(R.id.pull_refresh_view));
    }

    @Test
    public void listsRefreshesAndRetriesHotRooms() {
        MainActivity main = roomCreatedBy("13700001301");
        assertEquals(-1, row(main, "u1301的聊天室")); // loaded before the room was made
        pull(main);
        AppDriver.await(() -> row(main, "u1301的聊天室") >= 0);
        View item = rooms(main).getChildAt(row(main, "u1301的聊天室"));
        // The first two texts of the row are the room name and a member count of 1, the creator
        // alone.
        assertEquals(Arrays.asList("u1301的聊天室", "1"), AppDriver.texts(item).subList(0, 2));

        View state = main.findViewById(R.id.view_state);
        AppDriver.server().setOffline(true);
        // The server is offline only for this pull; finally brings it back even if the wait fails,
        // so later steps and tests are not left offline.
        try {
            pull(main);
            AppDriver.await(() -> state.getVisibility() == View.VISIBLE
                    && AppDriver.texts(state).contains("加载失败，点击重试"));
        } finally {
            AppDriver.server().setOffline(false);
        }
        // Tapping the state text retries; on success the state view hides and the room is still
        // listed.
        state.findViewById(R.id.text).performClick();
        AppDriver.await(() -> state.getVisibility() == View.GONE);
        assertTrue(row(main, "u1301的聊天室") >= 0);
    }

    @Test
    public void joinsARoomAfterItsPassword() {
        MainActivity main = roomCreatedBy("13700001302");
        // Drops the creator's queued call-wait intent so the later wait sees only the start caused
        // by the join.
        shadowOf(main).getNextStartedActivity();
        AppDriver.login(main, "13700001303", "123456"); // another user; the tabs load again
        main.findViewById(R.id.tab_rooms).performClick();
        AppDriver.await(() -> row(main, "u1302的聊天室") >= 0);
        RoomInfo room = (RoomInfo) rooms(main).getItemAtPosition(row(main, "u1302的聊天室"));
        // The password is set after the room is listed, so tapping it makes the server ask for the
        // password.
        AppDriver.server().setRoomPassword(room.getRoom_id(), "8888");

        Dialog asked = join(main, room);
        ((EditText) asked.findViewById(R.id.editv_message)).setText("1111");
        asked.findViewById(R.id.positiveButton).performClick();
        // A wrong password gives a new dialog whose message is the server's password error.
        AppDriver.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
                && "密码错误".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));

        // Each join waits for a new dialog, so the wrong-password dialog is not mistaken for the
        // prompt.
        Dialog again = join(main, room);
        ((EditText) again.findViewById(R.id.editv_message)).setText("8888");
        again.findViewById(R.id.positiveButton).performClick();
        AppDriver.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The right password leads to the call-wait screen.
        Intent wait = shadowOf(main).getNextStartedActivity();
        assertEquals(RoomTalkCallwaitActivity.class.getName(), wait.getComponent().getClassName());
    }

    /** Taps the room: the server asks for its password (14101), shown as a dialog with an editor. */
    private static Dialog join(MainActivity main, RoomInfo room) {
        // The current latest dialog is kept so the wait can tell a newly shown prompt from it.
        Dialog before = ShadowDialog.getLatestDialog();
        // No row view is passed; the position alone picks the room.
        rooms(main).performItemClick(null, row(main, room.getName()), 0);
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.editv_message) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.editv_message).getVisibility() == View.VISIBLE);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void createdRoomIsWaitedForDialledOrRefusedByCallType() {
        MainActivity main = AppDriver.startApp();
        main.findViewById(R.id.tab_rooms).performClick();
        AppDriver.idle();
        // The callback wraps the rooms fragment directly, so replies can be fed in without the
        // server.
        CreateRoomCallback callback = new CreateRoomCallback(
                (RoomHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content));
        TalkCreateRoomResponse created = new TalkCreateRoomResponse();
        created.setCall_id("c1");
        // With no call type set, the reply opens the call-wait screen.
        callback.onSuccess(created);
        assertEquals(RoomTalkCallwaitActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        created.setCall_type(TalkCreateRoomResponse.CALLTYPE_CALLIN);
        created.setCall_id("10000");
        callback.onSuccess(created);
        // A call-in reply first asks for CALL_PHONE with request code 12; once that is granted,
        // the call id is dialled, so 10000 becomes tel:10000.
        assertEquals(12, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(12, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:10000", dial.getDataString());

        created.setCall_type(TalkCreateRoomResponse.CALLTYPE_DISABLE);
        // A disabled call type shows a dialog instead of starting anything.
        callback.onSuccess(created);
        assertEquals("暂时无法通话",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        // For code 14002 the server's message is shown as it is, while -102 is replaced by a fixed
        // generic message.
        callback.onError(14002, "今天不能再建了");
        assertEquals("今天不能再建了", ShadowToast.getTextOfLatestToast());
        callback.onError(-102, "bad json");
        assertEquals("请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
