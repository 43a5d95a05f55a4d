package com.brimevo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in one SharedPreferences file; writes are applied
 * asynchronously.
 */
public class PreferenceHelper {

    private static final String PREFS_NAME = "magnusalpha_prefs";

    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        // MODE_PRIVATE: the file is readable only by this app.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The platform keeps one SharedPreferences object per file, so every helper works on the
     * same values.
     */
    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public String getString(String key, String defaultValue) {
        // Throws ClassCastException if the key holds a value of another type.
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply() returns before the write reaches disk, but a read right after already sees the
        // new value.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
