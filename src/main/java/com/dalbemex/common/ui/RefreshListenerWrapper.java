/*
 * Turns a pull-to-refresh gesture on the list into a call to the fragment's dataRefreshStart,
 * which guards against overlapping refreshes.
 */
package com.dalbemex.common.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListenerWrapper implements PullToRefreshBase.OnRefreshListener<ListView> {

	final BaseListFragment fragment;

	RefreshListenerWrapper(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.dataRefreshStart();
	}

}
