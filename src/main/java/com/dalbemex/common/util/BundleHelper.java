/*
 * Null-tolerant readers for Bundle values. Each typed getter returns the caller's default when the
 * bundle itself is null, and otherwise relies on the Bundle's own default handling. Objects are
 * stored as JSON strings and decoded through JsonUtils. String lists fall back to an empty list
 * when the read throws.
 */
package com.dalbemex.common.util;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BundleHelper {

    public static int getInt(Bundle bundle, String key, int defaultValue) {
        if (bundle != null) {
            return bundle.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public static long getLong(Bundle bundle, String key, long defaultValue) {
        if (bundle != null) {
            return bundle.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    public static Boolean getBoolean(Bundle bundle, String key, boolean defaultValue) {
        if (bundle != null) {
            return bundle.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * A missing key or an empty string yields null without calling the JSON parser. Otherwise the
     * result is whatever fromJsonSafe returns.
     */
    public static <T> T getObject(Bundle bundle, String key, Class<T> type) {
        String json = getString(bundle, key, "");
        if (!TextUtils.isEmpty(json)) {
            return JsonUtils.fromJsonSafe(json, type);
        }
        return null;
    }

    public static String getString(Bundle bundle, String key) {
        return getString(bundle, key, "");
    }

    public static String getString(Bundle bundle, String key, String defaultValue) {
        if (bundle != null) {
            return bundle.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public static int getInt(Bundle arguments, String key) {
        return getInt(arguments, key, 0);
    }

    /**
     * A null bundle or a thrown exception gives a new empty list. A missing key returns the
     * Bundle's own result, which is null.
     */
    public static ArrayList<String> getStringArrayList(Bundle bundle, String key) {

        if (bundle != null) {
            try {
                return bundle.getStringArrayList(key);
            } catch (Exception e) {
                //ignore
            }
        }

        return new ArrayList<String>();
    }
}
