/*
 * Click listener that forwards right-hand title button clicks to the activity's overridable
 * onTitleButtonClick hook.
 */
package com.dalbemex.tqapp.base;

import android.view.View;

class TitleButtonClickListener implements View.OnClickListener {
	final TitleActivity activity;

	TitleButtonClickListener(TitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onTitleButtonClick();
	}
}
