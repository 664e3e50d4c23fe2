package com.dalbemex.common.util;

public final class NumberHelper {

    /**
     * Any parse failure, including a null string or text such as "12a", returns defaultVal.
     */
    public static long parseLongOrDefault(String val, Long defaultVal) {
        long result;
        try {
            result = Long.parseLong(val);
        } catch (Exception ignored) {
            result = defaultVal;
        }
        return result;
    }

    public static String intToString(int value) {
        return Integer.toString(value);
    }

    public static String longToString(long value) {
        return Long.toString(value);
    }

    public static String objectToString(Object value) {
        return value != null ? value.toString() : "null";
    }
}
