/*
 * Starts a new room list load through RoomListHotFragment.executeRefresh whenever the scroll view
 * is pulled down to refresh.
 */
package com.dalbemex.tqapp.ui.room;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RoomListRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final RoomListHotFragment fragment;
    RoomListRefreshListener(RoomListHotFragment fragment) {
    	this.fragment = fragment;
    }
    
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.executeRefresh();
	}

}
