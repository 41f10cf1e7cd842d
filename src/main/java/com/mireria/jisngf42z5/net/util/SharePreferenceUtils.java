/*
 * Reads and writes single values in one private preferences file, opened afresh on each call
 * through the context that CacheUtils.getContext returns. The runtime type of the default or value
 * picks the typed getter or putter through a chain of instanceof checks, so a key must be read
 * with a default of the same type it was written with.
 */
package com.mireria.jisngf42z5.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mireria.jisngf42z5.net.CacheUtils;

/**
 * The app's preferences. A value is read and written by the type of the default or value given:
 * Boolean, Integer, Long, Float or String.
 */
public class SharePreferenceUtils {
    private static final String NAME = "app_prefs";

    private static SharedPreferences prefs() {
        return CacheUtils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null default falls through to getString and returns null when the key is absent. A default
     * of any other type, such as a Double, reaches the String cast and throws ClassCastException.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are stored as their toString text, so a Double written here has to be
            // read back with a String default. A null value passes null to putString, which
            // SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but a following get already sees the new value
        // in memory.
        editor.apply();
    }
}
