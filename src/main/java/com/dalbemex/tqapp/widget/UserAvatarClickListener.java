/*
 * Opens the user home page for the avatar's userId, but only when that id is positive; zero or
 * negative ids are ignored.
 */
package com.dalbemex.tqapp.widget;

import android.view.View;

import com.dalbemex.tqapp.common.PageLauncher;

class UserAvatarClickListener implements View.OnClickListener{

	final UserAvatarView view;
	UserAvatarClickListener(UserAvatarView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.userId > 0) {
			PageLauncher.showUserHome(view.getContext(), view.userId);
		}
	}
}
