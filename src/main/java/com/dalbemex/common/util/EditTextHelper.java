/*
 * Shows validation errors on an EditText and moves focus to it, using either a given message or a
 * string resource.
 */
package com.dalbemex.common.util;

import android.text.TextUtils;
import android.widget.EditText;

public final class EditTextHelper {

    public static void setError(EditText editText, String errorMessage) {
        editText.setError(errorMessage);
        editText.requestFocus();
    }

    /**
     * Shows the error and returns true only when the text is empty after trimming, so input made
     * only of whitespace counts as empty. A null EditText returns false.
     */
    public static boolean showErrorIfEmpty(EditText editText, int errorResId) {
        if (editText != null) {
            String value = editText.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                editText.setError(ResourceUtils.getString(editText.getContext(), errorResId));
                editText.requestFocus();
                return true;
            }
        }
        return false;
    }

    public static void setErrorRes(EditText editText, int resId) {
        setError(editText, ResourceUtils.getString(editText.getContext(), resId));
    }
}
