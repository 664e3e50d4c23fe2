/*
 * When an avatar image fails to load, shows the UserAvatarView's empty state and reports the URI
 * and failure reason to CrashHandler.
 */
package com.dalbemex.tqapp.widget;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dalbemex.tqapp.CrashHandler;

class UserAvatarLoadListener extends SimpleImageLoadingListener {

	final UserAvatarView view;
	UserAvatarLoadListener(UserAvatarView view) {
		this.view = view;
	}

	@Override
	public void onLoadingFailed(String uri, View v, FailReason failReason) {
		view.displayEmpty();
		CrashHandler.reportFormatted("UserAvatarView", "display image failed, %s, %s", uri, failReason);
	}
}
