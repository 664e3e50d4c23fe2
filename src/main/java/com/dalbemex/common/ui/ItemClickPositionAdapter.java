/*
 * Forwards list item clicks to a BaseListFragment with the position shifted down by one.
 */
package com.dalbemex.common.ui;

import android.view.View;
import android.widget.AdapterView;

/** 点击项定位 */
class ItemClickPositionAdapter implements AdapterView.OnItemClickListener {

	final BaseListFragment fragment;

	ItemClickPositionAdapter(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int adapterPosition = position;
		// Position 0 passes through as 0 and 3 becomes 2, so the first two rows both report 0.
		if (position >= 1) {
			// 位置减1后传给Fragment
			adapterPosition = position - 1;
		}

		fragment.onItemClick(parent, view, adapterPosition, id);
	}
}
