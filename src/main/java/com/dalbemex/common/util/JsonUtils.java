/*
 * Gson helpers sharing one instance built with HTML escaping disabled, so characters such as < and
 * & are written as-is. A Gson instance can be shared between threads.
 */
package com.dalbemex.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.lang.reflect.Type;

public class JsonUtils {
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static <T> T fromReader(Reader json, Class<T> typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
    public static <T> T fromJson(String json, Class<T> typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * Returns null for null or empty input, or when parsing throws, instead of passing the
     * exception on.
     */
    public static <T> T fromJsonSafe(String json, Class<T> typeOfT) {
        T obj = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                obj = fromJson(json, typeOfT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return obj;
    }
}
