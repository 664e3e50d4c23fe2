/*
 * Toast helpers. Most create a fresh short toast on each call. showToastCentered instead reuses
 * one static toast, created from the first call's context, and updates its text and centres it
 * each time.
 */
package com.dalbemex.common.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.Toast;

import com.dalbemex.common.util.ResourceUtils;

public class ToastUtils {

    private static Toast toast;

    public static void showToastRes(Context context, int resId) {
        String text = ResourceUtils.getString(context, resId);
        showToastText(context, text);
    }

    public static void showToastText(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastCentered(Context context, String text) {
        // The context of the first caller stays held in the static field, because the field is
        // never reassigned.
        if (toast == null) {
            toast = Toast.makeText(context,
                    text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToastFormatted(Context context, String text, Object... args) {
        String showText = text;
        try {
            showText = String.format(text, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showToastText(context, showText);
    }

    public static void showFragmentToastRes(Fragment fragment, int resId) {
        showToastRes(fragment.getContext(), resId);
    }

    public static void showFragmentToastText(Fragment fragment, CharSequence text) {
        showToastText(fragment.getContext(), text);
    }
}
