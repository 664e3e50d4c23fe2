package com.dalbemex.common.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardHelper {

    private static InputMethodManager getManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Hides the keyboard of the view's window; a null view does nothing. */
    public static void hideKeyboard(View view) {
        if (view != null) {
            getManager(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(Fragment fragment) {
        hideKeyboard(fragment.getView());
    }

    /** Focuses the view and opens the keyboard for it. */
    public static void showKeyboard(View view) {
        view.requestFocus();
        getManager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** The height of the view's window that the visible frame does not cover. */
    static int getHiddenHeight(View view) {
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        return view.getRootView().getHeight() - frame.height();
    }

    /** True when over a quarter of the view's window is covered, as by a keyboard. */
    public static boolean isKeyboardShowing(View view) {
        return getHiddenHeight(view) > view.getRootView().getHeight() / 4;
    }
}
