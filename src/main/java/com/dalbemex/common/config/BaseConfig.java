/*
 * Builds all the typed IConfig getters and setters on two text primitives, getValue and setValue,
 * which a subclass supplies along with removal, clearing and listing. Each setter turns its value
 * into a string: numbers as decimal text, booleans through String.valueOf and objects as JSON.
 * Each getter parses that string back through SqlValues, NumberHelper or JsonUtils and gives the
 * parser the caller's default.
 */
package com.dalbemex.common.config;

import android.text.TextUtils;

import com.dalbemex.common.data.SqlValues;
import com.dalbemex.common.util.JsonUtils;
import com.dalbemex.common.util.NumberHelper;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Keeps every value as text through getValue/setValue; the typed members parse and format it.
 */
public abstract class BaseConfig implements IConfig {

    /** Null when the key is missing. */
    protected abstract String getValue(String key);

    protected abstract void setValue(String key, String value);

    public abstract void remove(String key);

    public abstract void remove(String... keys);

    public abstract void clear();

    public abstract Map<String, ?> getAll();

    @Override
    public boolean getBoolean(String key, Boolean defaultValue) {
        return SqlValues.parseBoolean(getValue(key), defaultValue);
    }

    @Override
    public void setBoolean(String key, Boolean value) {
        // A null Boolean goes through String.valueOf(Object) and is stored as the text "null".
        setValue(key, String.valueOf(value));
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = getValue(key);
        // Only a missing key (null) gives the default; a stored empty string is returned as it is.
        return value != null ? value : defaultValue;
    }

    @Override
    public void setString(String key, String value) {
        setValue(key, value);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // Both int and long settings are read through the long parser, so they share one text
        // format. The default is widened to long for the call, and the result is cast back to int.
        return (int) NumberHelper.parseLongOrDefault(getValue(key), (long) defaultValue);
    }

    @Override
    public void setInt(String key, int value) {
        setValue(key, Integer.toString(value));
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return NumberHelper.parseLongOrDefault(getValue(key), defaultValue);
    }

    @Override
    public void setLong(String key, long value) {
        setValue(key, Long.toString(value));
    }

    @Override
    public <T> T getJson(String key, Class<T> type) {
        return JsonUtils.fromJsonSafe(getValue(key), type);
    }

    @Override
    public Object getJson(String key, Type type) {
        String json = getValue(key);
        // A missing or empty value gives null without calling the parser; any other text goes
        // straight to JsonUtils.fromJson.
        return TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, type);
    }

    @Override
    public void setJson(String key, Object value) {
        setValue(key, JsonUtils.toJson(value));
    }
}
