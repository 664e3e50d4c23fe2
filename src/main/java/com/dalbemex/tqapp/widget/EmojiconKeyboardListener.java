/*
 * Passes each keyboard close event, and each open event with its height, straight to the matching
 * method on an EmojiconLayout.
 */
package com.dalbemex.tqapp.widget;

import com.dalbemex.common.input.KeyboardStateListener;

class EmojiconKeyboardListener implements KeyboardStateListener{

	final EmojiconLayout layout;
	EmojiconKeyboardListener(EmojiconLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onKeyboardClosed() {
		layout.onKeyboardClosed();
	}

	@Override
	public void onKeyboardOpened(int keyboardHeight) {
		layout.onKeyboardOpened(keyboardHeight);
	}
}
