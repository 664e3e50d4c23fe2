package com.dalbemex.tqapp.widget;

import android.view.View;

/**
 * Holds one ImageItemView so ImageSelectorView knows which slot's add control was tapped.
 */
class ImageAddClickListener implements View.OnClickListener {

	final ImageSelectorView itemView;
    final ImageItemView selectorView;
	ImageAddClickListener(ImageSelectorView itemview, ImageItemView selectorView) {
		this.itemView = itemview;
		this.selectorView = selectorView;
	}

	@Override
	public void onClick(View view) {
		itemView.onAddClick(selectorView);
	}
}
