/*
 * Backs BaseConfig with a private SharedPreferences file and keeps every setting as a string under
 * its key. Each write opens its own editor and ends with apply, which updates memory at once and
 * writes the file in the background. remove(String...) puts all its removals in one editor and
 * applies them once.
 */
package com.dalbemex.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Settings kept as strings in the private SharedPreferences file of the given name.
 */
public class PreferenceConfig extends BaseConfig {
    private final SharedPreferences preferences;

    public PreferenceConfig(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    protected String getValue(String key) {
        // The null default lets BaseConfig tell a missing key apart from a stored value.
        return preferences.getString(key, null);
    }

    @Override
    protected void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public void remove(String... keys) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }

    @Override
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }
}
