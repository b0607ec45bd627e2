package com.lorretra.aarticollection.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Stores the chosen language and applies it to the resources of every screen.
 */
public class LocaleHelper {

    private static final String PREFS = "locale_prefs";
    private static final String KEY_LANGUAGE = "language";

    /**
     * Stores the language and applies it to the context's resources.
     * @param language A language code such as "hi" or "en".
     */
    public static void setLocale(Context context, String language) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, language).apply();
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(new Locale(language));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Returns a context whose configuration carries the stored language, or the base context
     * itself when none is stored.
     */
    public static Context wrapWithSavedLocale(Context base) {
        String language = base.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, null);
        if (language == null) return base;
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return base.createConfigurationContext(config);
    }
}
