/*
 * A text watcher that asks an InputTextEditor to refresh its view state on every text change and
 * ignores the change details.
 */
package com.dalbemex.tqapp.widget;

import com.dalbemex.common.util.TextWatcherAdapter;

class InputTextWatcher extends TextWatcherAdapter {

	final InputTextEditor editor;

	InputTextWatcher(InputTextEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		editor.updateViewState();
	}
}
