/*
 * Callback for a list scrolled to its last row.
 */
package com.dalbemex.common.ui;

import android.widget.AbsListView;

/** 列表到达底部监听 */
public interface BottomReachedListener {
	void onBottomReached(AbsListView view);
}
