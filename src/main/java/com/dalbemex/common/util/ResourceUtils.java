/*
 * Resource lookups that do not throw: a null context, view or resources, or a failed lookup,
 * yields a fallback value.
 */
package com.dalbemex.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public final class ResourceUtils {

    public static String getString(Context context, int resid) {
        // The fallback names the missing id, so it shows in the returned text.
        return getStringOrDefault(context, resid, "Not Find String resource ID " + resid);
    }
    public static String getStringOrDefault(Context context, int resid, String def) {
        String ret = def;
        if (null != context) {
            try {
                ret = context.getString(resid);
            }catch (Exception ignored) {}
        }
        return ret;
    }

    public static String getViewString(View view, int resid) {
        // Unlike getString, the fallback here is null.
        return getViewStringOrDefault(view, resid, null);
    }
    public static String getViewStringOrDefault(View view, int resid, String def) {
        String ret = def;
        if (null != view) {
            try {
                ret = view.getResources().getString(resid);
            }catch (Exception ignored) {}
        }
        return ret;
    }


    public static String[] getStringArray(Resources resources, int arrayId) {
        if (null != resources) {
            try {
                return resources.getStringArray(arrayId);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty array, not null, is returned on failure, so callers can iterate directly.
        return new String[0];
    }

    public static String[] getContextStringArray(Context context, int arrayId) {
        Resources resources = null;
        if (null != context) {
            resources = context.getResources();
        }
        return getStringArray(resources, arrayId);
    }



}
