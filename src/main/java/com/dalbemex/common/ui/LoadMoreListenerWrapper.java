/*
 * Starts a load-more on the fragment when the pull-to-refresh list shows its last item; the
 * fragment's isMoreLoading flag drops repeats.
 */
package com.dalbemex.common.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreListenerWrapper implements PullToRefreshBase.OnLastItemVisibleListener {

	final BaseListFragment fragment;

	LoadMoreListenerWrapper(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLastItemVisible() {

		fragment.dataLoadingStart();
	}

}
