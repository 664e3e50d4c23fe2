/*
 * Retry action for the error state: switches the state overlay to a loading message, then starts
 * the room list load again through executeRefresh.
 */
package com.dalbemex.tqapp.ui.room;

import android.view.View;

import com.dalbemex.tqapp.R;

class RoomRetryClickListener implements View.OnClickListener {
	final RoomListHotFragment fragment;
	RoomRetryClickListener(RoomListHotFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.viewState.showLoading(R.string.loading);
		fragment.executeRefresh();
	}
}
