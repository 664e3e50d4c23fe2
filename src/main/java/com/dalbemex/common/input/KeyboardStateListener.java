package com.dalbemex.common.input;

/**
 * Soft keyboard events from KeyboardStateHelper.
 */
public interface KeyboardStateListener {
    void onKeyboardClosed();

    /** keyboardHeight is the window height the visible frame lost, status bar included. */
    void onKeyboardOpened(int keyboardHeight);
}
