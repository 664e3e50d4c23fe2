package com.dalbemex.tqapp.widget;

import android.view.View;

import com.dalbemex.tqapp.common.PageLauncher;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;
import com.dalbemex.tqapp.modules.users.BaseUserInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;

class RoomAvatarClickListener implements View.OnClickListener {

	final RoomAvatarView view;
	final RoomInfo info;

	RoomAvatarClickListener(RoomAvatarView roomAvatarView, RoomInfo room) {
		this.view = roomAvatarView;
		this.info = room;
	}

	@SuppressWarnings(value = { "rawtypes", "unchecked" })
	@Override
	public void onClick(View v) {
		// Does nothing when the room or its owner is null. The owner is cast to BaseUserInfo for
		// the id and also passed on as is.
		if (info != null && info.getOwner() != null) {
			//用户默认详情
			PageLauncher.showUserHome(
					view.getContext(),
					UserInfoHelper.getUserId((BaseUserInfo)info.getOwner()),
					info.getOwner());
		}
	}
}
