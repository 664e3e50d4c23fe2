/*
 * Rebuilds InputArgments objects from a Parcel for Android's Parcelable mechanism:
 * createFromParcel and newArray delegate to createArgments and createArgmentsArray, which call the
 * Parcel constructor or allocate the array.
 */
package com.dalbemex.tqapp.ui.page;

import android.os.Parcel;
import android.os.Parcelable;

final class InputArgmentsCreator implements Parcelable.Creator<InputArgments> {
	
	public InputArgments createArgments(Parcel in) {
		return new InputArgments(in);
	}

	public InputArgments[] createArgmentsArray(int size) {
		return new InputArgments[size];
	}

	@Override
	public InputArgments createFromParcel(Parcel in) {
		return createArgments(in);
	}

	@Override
	public InputArgments[] newArray(int size) {
		return createArgmentsArray(size);
	}
}
