/*
 * A click listener tied to one ImageItemView. On any click it passes that item, not the clicked
 * view, to the selector's onAddClick.
 */
package com.dalbemex.tqapp.widget;

import android.view.View;

class ImageAddClickListener implements View.OnClickListener {

	final ImageSelectorView selectorView;
    final ImageItemView itemView;
	ImageAddClickListener(ImageSelectorView selectorView, ImageItemView itemView) {
		this.selectorView = selectorView;
		this.itemView = itemView;
	}

	@Override
	public void onClick(View view) {
		selectorView.onAddClick(itemView);
	}
}
