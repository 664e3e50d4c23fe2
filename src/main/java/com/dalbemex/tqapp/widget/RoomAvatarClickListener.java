/*
 * On click, opens the home page of the room's owner. It uses the RoomAvatarView only for its
 * context and passes both the owner's id, read through UserInfoHelper, and the owner object.
 */
package com.dalbemex.tqapp.widget;

import android.view.View;

import com.dalbemex.tqapp.common.PageLauncher;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;

class RoomAvatarClickListener implements View.OnClickListener {

	final RoomAvatarView view;
	final RoomInfo room;

	RoomAvatarClickListener(RoomAvatarView roomAvatarView, RoomInfo room) {
		this.view = roomAvatarView;
		this.room = room;
	}

	@Override
	public void onClick(View v) {
		// Does nothing when the room or its owner is null.
		if (room != null && room.getOwner() != null) {
			//用户默认详情
			PageLauncher.showUserHome(
					view.getContext(),
					UserInfoHelper.getUserId(room.getOwner()),
					room.getOwner());
		}
	}
}
