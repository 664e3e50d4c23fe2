/*
 * A click listener tied to one ImageItemView. On any click it passes that item to the selector's
 * removeImage.
 */
package com.dalbemex.tqapp.widget;

import android.view.View;

class ImageRemoveClickListener implements View.OnClickListener {

	final ImageSelectorView selectorView;
    final ImageItemView itemView;
	ImageRemoveClickListener(ImageSelectorView selectorView, ImageItemView itemView) {
		this.selectorView = selectorView;
		this.itemView = itemView;
	}

	@Override
	public void onClick(View view) {
		selectorView.removeImage(itemView);
	}
}
