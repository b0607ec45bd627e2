/*
 * Checks that wrapWithSavedLocale changes nothing until a language is stored. It also checks that
 * setLocale stores the language and changes only the context it is given.
 */
package com.lorretra.aarticollection.util;

import android.app.Application;
import android.content.Context;

import com.lorretra.aarticollection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    @Test
    public void wrapsWithTheStoredLanguageOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // With no language stored yet, the very same context comes back.
        assertSame(app, LocaleHelper.wrapWithSavedLocale(app));

        // A separate configuration context lets setLocale change that context's resources without
        // touching the application's, which the next assertions show still answer in English.
        Context screen = app.createConfigurationContext(app.getResources().getConfiguration());
        LocaleHelper.setLocale(screen, "hi");
        assertEquals("आरतियाँ", screen.getString(R.string.title_activity_aarti_list));
        assertEquals("Aartis", app.getString(R.string.title_activity_aarti_list));
        // The stored "hi" is read back from the preferences and applied to a new context.
        assertEquals("आरतियाँ", LocaleHelper.wrapWithSavedLocale(app).getString(R.string.title_activity_aarti_list));
    }
}
