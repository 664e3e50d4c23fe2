/*
 * Click listener that sends any click on the title bar's back view to the activity's back
 * handling.
 */
package com.dalbemex.tqapp.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final TitleActivity activity;

	BackClickListener(TitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
