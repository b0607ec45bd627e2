/*
 * Keeps one process-wide wrapper over the "aarti_prefs" shared preferences and reads and writes
 * integer settings in it. The first getInstance call creates the wrapper, and later calls return
 * the same object whatever context they pass.
 */
package com.lorretra.aarticollection.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One instance over the app's settings, such as "aa_language" and "aa_text_size".
 */
public class PrefsManager {

    private static PrefsManager instance;
    private final SharedPreferences preferences;

    private PrefsManager(Context context) {
        preferences = context.getSharedPreferences("aarti_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsManager getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's, so the singleton does
            // not keep a screen alive.
            instance = new PrefsManager(context.getApplicationContext());
        }
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but getInt sees the new value at once.
        preferences.edit().putInt(key, value).apply();
    }
}
