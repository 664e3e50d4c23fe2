/*
 * Shows the call-wait screen for a room call. showActivity stores the call id under "arg0" and the
 * room as JSON under "arg1". initVariable lets the base class read the id, then parses the room.
 * initView shows the bound phone number with the room's name and icon.
 */
package com.dalbemex.tqapp.ui.talk;

import android.content.Context;
import android.os.Bundle;

import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.util.BundleHelper;
import com.dalbemex.common.util.JsonUtils;
import com.dalbemex.tqapp.modules.configs.UserConfigService;
import com.dalbemex.tqapp.modules.rooms.RoomHelper;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;

public class RoomTalkCallwaitActivity extends TalkCallwaitActivity{
    private RoomInfo roomInfo;

    public static void showActivity(Context context, String callId, RoomInfo roomInfo) {
        Bundle args = new Bundle();
        args.putString("arg0", callId);
        args.putString("arg1", JsonUtils.toJson(roomInfo));
        ActivityHelper.startActivityWithBundle(context, RoomTalkCallwaitActivity.class, args);
    }

    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);

        Bundle args = getArguments();
        // A missing "arg1" yields "", which then goes to the parser inside the try.
        String json = BundleHelper.getString(args, "arg1", "");
        try {
            roomInfo = JsonUtils.fromJson(json, RoomInfo.class);
        } catch (Exception e) {
            // On a parse failure roomInfo stays null, and RoomHelper receives that null in
            // initView.
            roomInfo = null;
        }
    }

    @Override
    protected void initView() {
        super.initView();

        setPhoneno("正在呼您的手机 " + UserConfigService.getBindPhoneno());
        setTitleText(RoomHelper.getRoomName(roomInfo));
        // An empty icon url hides the title image rather than loading it.
        setTitleImage(RoomHelper.getIconUrl(roomInfo));
    }
}
