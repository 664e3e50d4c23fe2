/*
 * Formats strings with String.format and returns the pattern unchanged when formatting throws, for
 * example on a mismatched argument type. Resource patterns are loaded through ResourceUtils first.
 */
package com.dalbemex.common.util;

import android.content.Context;

public class StringHelper {

    public static String getString(Context context, int resId, Object... args) {
        String format = ResourceUtils.getString(context, resId);
        return format(format, args);
    }

    public static String format(String format, Object... args) {

        try {
            format = String.format(format, args);
        } catch (Exception ex) {
            //ignore
        }

        return format;
    }
}
