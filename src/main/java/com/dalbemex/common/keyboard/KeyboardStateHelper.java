/*
 * Registers itself on the content view's tree observer in the constructor. On each global layout
 * it measures how much of the window the visible frame has lost. keyboardHeight keeps the last
 * height seen, 0 when closed, so the listener hears only changes: an opened call for each new
 * height and a closed call when the height drops back to 0.
 */
package com.dalbemex.common.keyboard;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dalbemex.common.input.KeyboardStateListener;

/**
 * Watches the layouts of a content view and reports when the soft keyboard opens, changes height
 * or closes.
 */
public class KeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View contentView;
    private KeyboardStateListener listener;
    private int keyboardHeight;

    public KeyboardStateHelper(View contentView) {
        this.contentView = contentView;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(KeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        boolean opened = KeyboardHelper.isKeyboardShowing(contentView);
        // A hidden height of a quarter of the window or less counts as 0. For example, on a 2000
        // px window, 400 px hidden gives 0 and 900 px hidden gives 900.
        int height = opened ? KeyboardHelper.getHiddenHeight(contentView) : 0;
        if (height != keyboardHeight) {
            keyboardHeight = height;
            // The height is stored before this check, so changes seen while no listener is set are
            // absorbed and not replayed later.
            if (listener == null) {
                return;
            }
            if (opened) {
                listener.onKeyboardOpened(height);
            } else {
                listener.onKeyboardClosed();
            }
        }
    }
}
