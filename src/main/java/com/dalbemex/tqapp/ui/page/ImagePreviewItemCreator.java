/*
 * Rebuilds ImagePreviewItem objects from a Parcel for Android's Parcelable mechanism:
 * createFromParcel and newArray delegate to createItem and createItemArray, which call the Parcel
 * constructor or allocate the array.
 */
package com.dalbemex.tqapp.ui.page;

import android.os.Parcel;
import android.os.Parcelable;

final class ImagePreviewItemCreator implements Parcelable.Creator<ImagePreviewItem> {
	
	public ImagePreviewItem createItem(Parcel in) {
		return new ImagePreviewItem(in);
	}

	public ImagePreviewItem[] createItemArray(int size) {
		return new ImagePreviewItem[size];
	}

	@Override
	public ImagePreviewItem createFromParcel(Parcel in) {
		return createItem(in);
	}

	@Override
	public ImagePreviewItem[] newArray(int size) {
		return createItemArray(size);
	}
}
