/*
 * Passes each keyboard close event, and each open event with its height, straight to the matching
 * method on an InputTextEditor.
 */
package com.dalbemex.tqapp.widget;

import com.dalbemex.common.input.KeyboardStateListener;

class InputKeyboardListener implements KeyboardStateListener{

	final InputTextEditor editor;
	InputKeyboardListener(InputTextEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onKeyboardClosed() {
		editor.onKeyboardClosed();
	}

	@Override
	public void onKeyboardOpened(int keyboardHeight) {
		editor.onKeyboardOpened(keyboardHeight);
	}
}
