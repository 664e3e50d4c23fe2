package com.dalbemex.tqapp.widget;

import android.view.View;

/**
 * Holds one ImageItemView so ImageSelectorView removes the image from that slot.
 */
class ImageRemoveClickListener implements View.OnClickListener {

	final ImageSelectorView itemView;
    final ImageItemView selectorView;
	ImageRemoveClickListener(ImageSelectorView itemview, ImageItemView selectorView) {
		this.itemView = itemview;
		this.selectorView = selectorView;
	}

	@Override
	public void onClick(View view) {
		itemView.removeImage(selectorView);
	}
}
