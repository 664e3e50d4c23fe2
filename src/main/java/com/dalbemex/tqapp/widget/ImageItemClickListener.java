package com.dalbemex.tqapp.widget;

import android.view.View;

/**
 * Holds one ImageItemView so ImageSelectorView knows which item was tapped.
 */
class ImageItemClickListener implements View.OnClickListener {

	final ImageSelectorView itemView;
    final ImageItemView selectorView;
	ImageItemClickListener(ImageSelectorView itemview, ImageItemView selectorView) {
		this.itemView = itemview;
		this.selectorView = selectorView;
	}

	@Override
	public void onClick(View view) {
		itemView.onItemClickInternal(selectorView);
	}
}
