/*
 * Static helpers that read RoomInfo fields with fallbacks for a null room or a null field, and
 * pick a room icon URL. They also start call-related UI: a one-button call-disabled dialog, the
 * room call-wait screen and a direct phone call.
 */
package com.dalbemex.tqapp.modules.rooms;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.ImageService;
import com.dalbemex.tqapp.modules.talks.TalkCreateRoomResponse;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.ui.talk.RoomTalkCallwaitActivity;
import com.dalbemex.tqapp.widget.ConfirmDialog;

public class RoomHelper {

    public static String getRoomId(RoomInfo room) {
        return room != null ? room.getRoom_id() : "";
    }

    /**
     * roomId is ignored, so every room gets the same empty-user icon image URL.
     */
    public static final String getDefaultIconUrl(String roomId) {
        return ImageService.getImageUrl(R.mipmap.user_icon_empty);
    }

    public static void showCallDisabledDialog(Context context) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(ResourceUtils.getString(context, R.string.call_disable));
        dialog.hideNegativeButton();
        // Cancelling and outside touch are turned off and the negative button is hidden, which
        // leaves the OK button's dismiss as the way to close the dialog.
        dialog.setPositiveButton(ResourceUtils.getString(context, R.string.button_ok), new DismissClickListener(dialog));
        dialog.show();
    }

    public static void showCallWait(Context context, TalkCreateRoomResponse response) {
        // The RoomInfo is freshly made with every field unset, so the wait screen gets the call id
        // from the response but no room data.
        RoomInfo room = new RoomInfo();
        RoomTalkCallwaitActivity.showActivity(context, response.getCall_id(), room);
    }

    public static void dialPhone(Context context, String phoneno) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneno));
        // The ACTION_CALL intent starts only when CALL_PHONE is already granted. Otherwise the
        // method returns without dialing and without asking for the permission.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            context.startActivity(intent);
        }
    }

    public static int getMemberCount(RoomInfo room) {
        return room != null ? room.getMember_count() : 0;
    }

    public static String getRoomName(RoomInfo room) {
        return room != null && room.getName() != null ? room.getName() : "";
    }

    public static String getIconUrl(RoomInfo room) {
        // Icon order: the room's trimmed icon_url; if that is empty, a default avatar from the
        // owner's cid and gender; if the cid is empty too, the app's empty-user icon. For example,
        // an icon_url of only spaces trims to empty and falls through to the owner.
        String url = room != null && room.getIcon_url() != null ? room.getIcon_url().trim() : "";
        if (TextUtils.isEmpty(url)) {
            String iconUid = room != null ? UserInfoHelper.getCid(room.getOwner()) : null;
            if (!TextUtils.isEmpty(iconUid)) {
                // room cannot be null here, because iconUid is only non-empty when room was
                // non-null.
                url = UserInfoHelper.getDefaultAvatar(iconUid, UserInfoHelper.getGender(room.getOwner()));
            } else {
                url = getDefaultIconUrl(getRoomId(room));
            }
        }
        return url;
    }

    public static String getRoomDescription(RoomInfo room) {
        return room != null && room.getDescription() != null ? room.getDescription() : "";
    }
}
