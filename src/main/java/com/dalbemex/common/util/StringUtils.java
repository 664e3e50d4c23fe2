package com.dalbemex.common.util;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /** The first length characters of value, or value itself when it is shorter. */
    public static String cut(String value, int length) {
        return value.length() > length ? value.substring(0, length) : value;
    }

    /** The parts joined with separator between them. */
    public static String join(String separator, String[] parts) {
        return TextUtils.join(separator, parts);
    }
}
