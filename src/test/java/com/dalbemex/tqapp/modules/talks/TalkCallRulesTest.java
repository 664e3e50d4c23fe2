/*
 * Calls TalkCallHelper and CallFriendCallback directly, with hand-made responses, inside a started
 * MainActivity. It then reads what reached the user from Robolectric's shadows: the latest toast,
 * the latest dialog's message view and the next intent the activity started. Room errors split
 * three ways: 14001 and 20001 toast the server's text, a negative transport code gets a fixed
 * failure text, and 14101 to 14104 open a dialog, where 14101 asks for a password. For call
 * responses, call_type chooses between the waiting screen, dialling call_id once CALL_PHONE is
 * granted, and a refusal dialog. Each getNextStartedActivity call consumes the intent it returns,
 * so the assertions must take intents in the order they were started.
 */
package com.dalbemex.tqapp.modules.talks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.ui.main.MainActivity;
import com.dalbemex.tqapp.ui.talk.CallFriendCallwaitActivity;
import com.dalbemex.tqapp.ui.talk.RoomTalkCallwaitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a room or friend call does with each error code and call_type the server answers. */
@RunWith(RobolectricTestRunner.class)
public class TalkCallRulesTest {

    /**
     * Reads the app's own message view by R.id.message; the denied-permission dialog at the end is
     * read through android.R.id.message instead.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void roomErrorsShowTheirMessagesOrThePasswordDialog() {
        MainActivity main = AppDriver.startApp();
        RoomInfo room = new RoomInfo();
        // The toast repeats the message passed in, so the server's wording reaches the user
        // unchanged.
        TalkCallHelper.handleRoomError(main, 14001, "聊天室不存在", room);
        assertEquals("聊天室不存在", ShadowToast.getTextOfLatestToast());
        TalkCallHelper.handleRoomError(main, 20001, "别的原因", room); // other server codes: the server's text
        assertEquals("别的原因", ShadowToast.getTextOfLatestToast());
        TalkCallHelper.handleRoomError(main, -105, "http status code (503)", room); // transport: a plain failure
        assertEquals("请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());

        // These codes show a dialog whose message is fixed by the code; the empty server message
        // passed in is not used.
        TalkCallHelper.handleRoomError(main, 14102, "", room);
        assertEquals("该聊天室已锁定", dialogMessage());
        TalkCallHelper.handleRoomError(main, 14103, "", room);
        assertEquals("该聊天室只允许好友加入", dialogMessage());
        TalkCallHelper.handleRoomError(main, 14104, "", room);
        assertEquals("密码错误", dialogMessage());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).getVisibility());

        // 14101 opens the dialog with its edit field shown, so the user can enter the room
        // password.
        TalkCallHelper.handleRoomError(main, 14101, "", room);
        Dialog password = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, password.findViewById(R.id.editv_message).getVisibility());
        password.findViewById(R.id.positiveButton).performClick(); // nothing typed: asked again
        assertEquals("请输入聊天室密码", ShadowToast.getTextOfLatestToast());
        // An empty entry leaves the dialog open, so the user can type and submit again without
        // reopening it.
        assertTrue(password.isShowing());
    }

    @Test
    public void callTypesShowTheWaitScreenDialOrRefuse() {
        MainActivity main = AppDriver.startApp();
        RoomInfo room = new RoomInfo();
        room.setName("R");
        TalkCallRoomResponse roomCall = new TalkCallRoomResponse();
        roomCall.setCall_id("c1");
        TalkCallHelper.handleCallRoomResponse(main, roomCall, room); // 0: the server calls the user's phone
        assertEquals(RoomTalkCallwaitActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        roomCall.setCall_type(TalkCallRoomResponse.CALLTYPE_CALLIN); // 1: the user dials call_id
        roomCall.setCall_id("10086");
        TalkCallHelper.handleCallRoomResponse(main, roomCall, room);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, // asked for, not dialled yet
                shadowOf(main).getNextStartedActivity().getAction());
        // The room call asked with request code 13, and granting under that code is what makes the
        // dial intent appear next.
        grantCallPhone(main, 13);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        // CALLTYPE_DISABLE shows a dialog instead of starting any activity.
        roomCall.setCall_type(TalkCallRoomResponse.CALLTYPE_DISABLE);
        TalkCallHelper.handleCallRoomResponse(main, roomCall, room);
        assertEquals("暂时无法通话", dialogMessage());

        TalkCallFriendResponse friendCall = new TalkCallFriendResponse();
        friendCall.setCall_id("c2");
        SimpleUserInfo friend = new SimpleUserInfo();
        // The friend callback chooses by call_type in the same way: with call_type unset, it
        // starts the friend waiting screen.
        new CallFriendCallback(new ProgressDialogHelper(main), main, friend).onSuccess(friendCall);
        assertEquals(CallFriendCallwaitActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        friendCall.setCall_type(TalkCallFriendResponse.CALLTYPE_CALLIN);
        friendCall.setCall_id("10010");
        // CALL_PHONE was already granted to the application in the room case, so this time the
        // dial intent comes next, with no permission request in between.
        new CallFriendCallback(new ProgressDialogHelper(main), main, friend).onSuccess(friendCall);
        assertEquals("tel:10010", shadowOf(main).getNextStartedActivity().getDataString()); // granted by now
        // The denial is delivered by hand under request code 11, the code this test pairs with the
        // friend call, and the activity answers it with the dialog checked next.
        main.onRequestPermissionsResult(11, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED}); // refused: pointed to the settings
        assertEquals("拨打电话权限被拒绝，无法呼叫好友。请在设置中开启电话权限。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** The app asked for CALL_PHONE with this request code; the user allows it. */
    static void grantCallPhone(Activity activity, int requestCode) {
        // The request code is checked first, so a request made under another code fails here and
        // is not granted through the wrong handler.
        assertEquals(requestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The grant is stored on the application before the callback runs, so any permission check
        // made while handling the result sees it as granted, and the later friend call relies on
        // it too.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }
}
