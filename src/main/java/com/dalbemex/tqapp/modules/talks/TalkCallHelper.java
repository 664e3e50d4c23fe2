/*
 * Entry points for starting talks. callFriend, callRoom and cancelCall each fill a request stamped
 * by RequestHelper.ensureMsgid and send it through the TalkServiceClient singleton, returning
 * whether it was queued. joinRoom and startFriendCall first require a login and a bound phone
 * number, then show a progress dialog while the request runs and attach CallRoomCallback or
 * CallFriendCallback. Those callbacks come back into handleRoomError and handleCallRoomResponse,
 * which turn error codes into toasts or dialogs and call types into screens or calls. A
 * password-required error opens a dialog whose OK button calls joinRoom again.
 */
package com.dalbemex.tqapp.modules.talks;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.AppPermissions;
import com.dalbemex.tqapp.modules.api.RequestHelper;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.configs.UserConfigService;
import com.dalbemex.tqapp.modules.rooms.RoomHelper;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.ui.talk.RoomTalkCallwaitActivity;
import com.dalbemex.tqapp.widget.ConfirmDialog;

public class TalkCallHelper {

    /**
     * Reuses the dialog built in handleRoomError, swapping its message for a text field. OK is
     * wired to PasswordClickListener, which carries the room so the entered password is sent for
     * that room.
     */
    private static void showRoomPasswordDialog(
            Context context, RoomInfo room, ConfirmDialog dialog) {
        dialog.hideMessage();
        dialog.showEditor();
        dialog.setupWindow();
        dialog.setPositiveButton(R.string.button_ok, new PasswordClickListener(dialog, context, room));
        dialog.show();
    }

    /**
     * One-button notice: the message resource is shown with only the negative button visible,
     * labelled OK.
     */
    private static void showRoomErrorDialog(ConfirmDialog dialog, int message) {
        dialog.setMessage(message);
        dialog.setNegativeButton(R.string.button_ok);
        dialog.hidePositiveButton();
        dialog.show();
    }

    public static boolean callFriend(long friendId, TalkCallFriendCallback callback) {
        TalkCallFriendRequest request = RequestHelper.ensureMsgid(new TalkCallFriendRequest());
        request.setUid(LoginService.getUserId());
        request.setFriend_id(friendId);
        // Friend calls always send an empty tag, while callRoom uses the tag slot for the room
        // password.
        request.setTag("");
        return TalkServiceClient.getInstance().callFriend(request, callback);
    }

    /**
     * tag carries the password given to joinRoom, and room_owner is the owner's user id as
     * returned by UserInfoHelper.
     */
    public static boolean callRoom(long uid, String roomId, long seq, long room_owner, String tag, TalkCallRoomCallback callback) {
        TalkCallRoomRequest request = RequestHelper.ensureMsgid(new TalkCallRoomRequest());
        request.setUid(uid);
        request.setRoom_id(roomId);
        request.setSequence_id(seq);
        request.setRoom_owner(room_owner);
        request.setTag(tag);
        return TalkServiceClient.getInstance().callRoom(request, callback);
    }

    /**
     * Returns false only when queuing throws. The server's answer arrives later through the
     * callback.
     */
    public static boolean cancelCall(long uid, String call_id, String tag, TalkCallCancelCallback callback) {
        TalkCallCancelRequest request = RequestHelper.ensureMsgid(new TalkCallCancelRequest());
        request.setUid(uid);
        request.setCall_id(call_id);
        request.setTag(tag);
        return TalkServiceClient.getInstance().cancelCall(request, callback);
    }

    /**
     * The SimpleUserInfo has only its uid set, so CallFriendCallback hands the wait screen a user
     * with no other details.
     */
    public static boolean callFriendById(Activity activity, long uid) {
        SimpleUserInfo friend = new SimpleUserInfo();
        friend.setUid(uid);
        return startFriendCall(activity, friend);
    }

    public static boolean checkPhoneBound(Context context) {
        // Reads the bound phone number from the locally stored user config. A null or empty number
        // shows a toast asking the user to bind one first, and the call is blocked.
        if (TextUtils.isEmpty(UserConfigService.getConfigFromLocal(LoginService.getUserId()).getPhoneno())) {
            ToastUtils.showToastText(context, "请先绑定手机号码后再用此功能。");
            return false;
        }
        return true;
    }

    public static boolean joinRoom(Context context, RoomInfo room, String password) {
        boolean result = false;
        // The phone check runs only after the login check passes, because of short-circuit
        // evaluation. If either fails, no dialog or request is made and false is returned.
        if (LoginService.checkIsLogin(context) && checkPhoneBound(context)) {
            ProgressDialogHelper progressHelper = new ProgressDialogHelper(context);
            // The same ProgressDialogHelper is handed to the callback, which dismisses it on
            // either reply.
            result = callRoom(LoginService.getUserId(),
                    room.getRoom_id(),
                    room.getSequence_id(),
                    UserInfoHelper.getUserId(room.getOwner()),
                    password,
                    new CallRoomCallback(progressHelper, context, room));
            // The progress message appears only after the request is queued. If queuing fails, the
            // helper is dismissed and false is returned.
            if (result) {
                progressHelper.showMessage("正在加入聊天室", true);
            } else {
                progressHelper.dismissProgress();
            }
        }
        return result;
    }

    /**
     * Returns false without any message when the user is not logged in.
     */
    public static boolean createRoom(Context context, TalkCreateRoomCallback callback) {
        if (!LoginService.isLogin()) {
            return false;
        }
        TalkCreateRoomRequest request = new TalkCreateRoomRequest();
        request.setUid(LoginService.getUserId());
        return TalkServiceClient.getInstance().createRoom(request, callback);
    }

    /**
     * Follows the same guard, progress and dismiss-on-failure steps as joinRoom, but for a friend
     * call.
     */
    public static boolean startFriendCall(Context context, SimpleUserInfo user) {
        boolean result = false;
        if (LoginService.checkIsLogin(context) && checkPhoneBound(context)) {
            long friendId = UserInfoHelper.getUserId(user);
            ProgressDialogHelper progressHelper = new ProgressDialogHelper(context);
            result = callFriend(friendId, new CallFriendCallback(progressHelper, context, user));
            if (result) {
                progressHelper.showMessage("正在呼叫中...", true);
            } else {
                progressHelper.dismissProgress();
            }
        }
        return result;
    }

    /**
     * The non-cancellable ConfirmDialog is built up front, but only the 14101 to 14104 branches
     * show it. The toast branches never display it.
     */
    static void handleRoomError(Context context, int code, String noticeString, RoomInfo room) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Example: 14101 opens the password dialog, 14104 shows the room_pwd_error notice, and
        // 14002 shows the server text as a toast. An unlisted code such as 500 shows the server
        // text only if ApiUtils.isValidId accepts it.
        switch (code) {
            // errors whose server message is shown as is
            case 14001:
            case 14002:
            case 14003:
            case 14004:
                ToastUtils.showToastText(context, noticeString);
                break;

            // room requires a password
            case 14101:
                // Reuses the room passed from CallRoomCallback, so the retry targets the same room
                // id, owner and sequence id.
                showRoomPasswordDialog(context, room, dialog);
                break;

            case 14102:
                showRoomErrorDialog(dialog, R.string.room_locked);
                break;

            case 14103:
                showRoomErrorDialog(dialog, R.string.room_friend_add);
                break;

            case 14104:
                showRoomErrorDialog(dialog, R.string.room_pwd_error);
                break;

            // Unlike CallFriendCallback, an unrecognised code here is not logged to CrashHandler.
            default:
                if (ApiUtils.isValidId(code)) {
                    ToastUtils.showToastText(context, noticeString);
                } else {
                    ToastUtils.showToastRes(context, R.string.system_request_fail);
                }
                break;
        }
    }

    /**
     * context is cast to Activity in the carrier branch, so callers must pass an Activity context.
     */
    static void handleCallRoomResponse(Context context, TalkCallRoomResponse response, RoomInfo room) {
        switch (response.getCall_type()) {

            // 正在呼叫聊天室
            case TalkCallRoomResponse.CALLTYPE_CALLOUT:
                RoomTalkCallwaitActivity.showActivity(context, response.getCall_id(), room);
                break;

            // 使用移动运营商通话
            case TalkCallRoomResponse.CALLTYPE_CALLIN:
                // The response is saved before the check, as in the friend path, so AppPermissions
                // holds it whether or not dialing happens now.
                AppPermissions.getInstance().setResponse(response);
                if (AppPermissions.checkSelfPermission((Activity) context,
                        Manifest.permission.CALL_PHONE, AppPermissions.REQUEST_PERMISSION_ENTER_ROOM)) {
                    // call_id is used as the number in the tel: URI.
                    RoomHelper.dialPhone(context, response.getCall_id());
                }
                break;

            // 通话权限被禁用
            case TalkCallRoomResponse.CALLTYPE_DISABLE:
            // Any call type other than 0 and 1 falls through to the call-disabled dialog.
            default:
                RoomHelper.showCallDisabledDialog(context);
                break;
        }
    }
}
