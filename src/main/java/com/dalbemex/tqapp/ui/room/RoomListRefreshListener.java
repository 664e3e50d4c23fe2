package com.dalbemex.tqapp.ui.room;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.j;

/**
 * Calls executeRefresh rather than dataInitialize, which would call setRefreshing a second time.
 */
class RoomListRefreshListener implements j<ScrollView> {
	final RoomListHotFragment fragment;
    RoomListRefreshListener(RoomListHotFragment fragment) {
    	this.fragment = fragment;
    }
    
	@Override
	public void a(PullToRefreshBase<ScrollView> refreshView) {
		fragment.executeRefresh();
	}

}
