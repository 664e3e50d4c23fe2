/*
 * Receives the hot room list response for RoomListHotFragment. Errors are logged and passed to
 * executeFailure. Success ends the pull-to-refresh spinner, binds the rooms and hides the state
 * overlay.
 */
package com.dalbemex.tqapp.ui.room;

import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.rooms.RoomGetListCallback;
import com.dalbemex.tqapp.modules.rooms.RoomGetListResponse;

class RoomListDataHandler extends RoomGetListCallback {
	final RoomListHotFragment fragment;
	RoomListDataHandler(RoomListHotFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onError(int errno, String errmsg) {
		CrashHandler.logError("RoomListHotFragment.dataInitializeHandler", errno, errmsg);
		fragment.executeFailure();
	}
	
	@Override
	public void onSuccess(RoomGetListResponse result) {
		fragment.pullRefreshView.onRefreshComplete();
		fragment.bindData(result);
		ViewUtils.setVisible(fragment.viewState, false);
	}
	
}
