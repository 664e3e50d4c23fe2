/*
 * When an avatar image fails to load, shows the RoomAvatarView's empty state and reports the URI
 * and failure reason to CrashHandler. Other loading events keep SimpleImageLoadingListener's empty
 * defaults.
 */
package com.dalbemex.tqapp.widget;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dalbemex.tqapp.CrashHandler;

class RoomAvatarLoadListener extends SimpleImageLoadingListener {

	final RoomAvatarView view;

	RoomAvatarLoadListener(RoomAvatarView roomAvatarView) {
		this.view = roomAvatarView;
	}

	@Override
	public void onLoadingFailed(String uri, View v, FailReason failReason) {
		view.displayEmpty();
		CrashHandler
				.reportFormatted("RoomAvatorView.displayImage", "load image fail, %s, %s", uri, failReason);
	}
}
