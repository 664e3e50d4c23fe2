/*
 * Relays every text change from the watched field to InputTextActivity.onTextChanged with the same
 * arguments; the other watcher callbacks keep the TextWatcherAdapter behavior.
 */
package com.dalbemex.tqapp.ui.page;

import com.dalbemex.common.util.TextWatcherAdapter;

class InputTextWatcher extends TextWatcherAdapter {
	final InputTextActivity activity;
	InputTextWatcher(InputTextActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		activity.onTextChanged(s, start, before, count);
	}
		
}
