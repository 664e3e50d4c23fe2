package com.dalbemex.common.config;

import java.lang.reflect.Type;

/**
 * Typed key/value settings. Getters return the default when the key is missing or unreadable.
 */
public interface IConfig {
    boolean getBoolean(String key, Boolean defaultValue);

    void setBoolean(String key, Boolean value);

    String getString(String key, String defaultValue);

    void setString(String key, String value);

    int getInt(String key, int defaultValue);

    void setInt(String key, int value);

    long getLong(String key, long defaultValue);

    void setLong(String key, long value);

    /** Null when the key is missing or its JSON cannot be read. */
    <T> T getJson(String key, Class<T> type);

    Object getJson(String key, Type type);

    void setJson(String key, Object value);
}
