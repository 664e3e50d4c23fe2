/*
 * ListView that listens to its own scrolling and tells a BottomReachedListener when scrolling
 * stops with the last row visible. Each constructor registers the view as its own
 * OnScrollListener. Calling setOnScrollListener from outside therefore replaces it, and bottom
 * detection stops.
 */
package com.dalbemex.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public abstract class BaseListView extends ListView implements AbsListView.OnScrollListener {
	
	public BaseListView(Context context) {
		super(context);
		init();
	}

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BaseListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		super.setOnScrollListener(this);
	}
	
	protected void handleOnBottom(AbsListView view) {
		// With no listener set, bottom events are dropped.
		if (bottomListener != null) {
			bottomListener.onBottomReached(view);
		}
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView,
	 * int, int, int)
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView
	 * , int)
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_FLING:
			break;
		case OnScrollListener.SCROLL_STATE_IDLE:
		
			// 如果滚动到最后一行，则认为到达底部
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				handleOnBottom(view);
			}
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;
		}

	}
	
	private BottomReachedListener bottomListener;

	/**
	 * 设置到底部监听
	 * 
	 * @param bottomListener
	 */
	public void setOnBottomListener(BottomReachedListener bottomListener) {
		this.bottomListener = bottomListener;
	}
	
}
