/*
 * Handles the reply to a call-friend request started by TalkCallHelper.startFriendCall. It first
 * closes the progress dialog on both paths. On error it shows a toast; on success it routes by
 * call type to the in-app wait screen, a carrier phone call, or the call-disabled dialog. The
 * context must be an Activity for the carrier branch, because it is cast for the permission check.
 */
package com.dalbemex.tqapp.modules.talks;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.AppPermissions;
import com.dalbemex.tqapp.modules.rooms.RoomHelper;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.ui.talk.CallFriendCallwaitActivity;

final class CallFriendCallback extends TalkCallFriendCallback {
    final ProgressDialogHelper progressDialog;
    final Context context;
    final SimpleUserInfo info;

    CallFriendCallback(ProgressDialogHelper progressDialog, Context context, SimpleUserInfo info) {
        this.progressDialog = progressDialog;
        this.context = context;
        this.info = info;
    }

    @Override
    public void onError(int code, String message) {
        // Dismissed before any branch, so the spinner never outlives the reply.
        progressDialog.dismissProgress();
        switch (code) {
            // These four codes show the server's message text unchanged, the same as in
            // TalkCallHelper.handleRoomError.
            case 14001:
            case 14002:
            case 14003:
            case 14004:
                // notify specify error
                ToastUtils.showToastText(context, message);
                break;

            default:
                // For other codes, an id that ApiUtils accepts as valid gets the server message.
                // Anything else is logged with its code and replaced by a generic failure string.
                if (ApiUtils.isValidId(code)) {
                    ToastUtils.showToastText(context, message);
                } else {
                    // notify internal error
                    CrashHandler.logError("TalkService.callFriend", code, message);
                    ToastUtils.showToastRes(context, R.string.system_request_fail);
                }
                break;
        }
    }

    @Override
    public void onSuccess(TalkCallFriendResponse response) {
        progressDialog.dismissProgress();
        switch (response.getCall_type()) {
            // 正在呼叫好友
            case TalkCallFriendResponse.CALLTYPE_CALLOUT:
                // info is the user passed to startFriendCall, so the wait screen receives the call
                // id together with that user.
                CallFriendCallwaitActivity.showActivity(context, response.getCall_id(), info);
                break;

            // 使用移动运营商通话
            case TalkCallFriendResponse.CALLTYPE_CALLIN:
                // The response is stored before the permission check. The friend path passes
                // REQUEST_PERMISSION_CALL_FRIEND where the room path passes REQUEST_PERMISSION_ENTER_ROOM.
                AppPermissions.getInstance().setResponse(response);
                // If the permission is already held, the phone dials at once with call_id as the
                // number. Otherwise the method returns without dialing, and the response stays in
                // AppPermissions.
                if (AppPermissions.checkSelfPermission((Activity) context,
                        Manifest.permission.CALL_PHONE, AppPermissions.REQUEST_PERMISSION_CALL_FRIEND)) {
                    RoomHelper.dialPhone(context, response.getCall_id());
                }
                break;

            // 通话权限被禁用
            case TalkCallFriendResponse.CALLTYPE_DISABLE:
            // Any call type other than 0 and 1, including -1, shows the call-disabled dialog.
            default:
                RoomHelper.showCallDisabledDialog(context);
                break;
        }
    }
}
