/*
 * Checks the start screen: it runs fullscreen and shows the Aarti and Mantra entries in English
 * under the default configuration. A tap on Mantra opens a dialog listing four mantras, the first
 * in Devanagari.
 */
package com.lorretra.aarticollection.ui;

import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretra.aarticollection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mantraEntryShowsTheMantras() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A non-zero masked value means the fullscreen flag is set on the window.
        assertNotEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals("Aarti", ((TextView) main.findViewById(R.id.textView_aarti)).getText().toString());
        TextView mantra = main.findViewById(R.id.textView_mantra);
        assertEquals("Mantra", mantra.getText().toString());

        mantra.performClick();
        // ShadowDialog holds the most recently shown dialog, which here is the one the tap opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView items = dialog.getListView();
        // The dialog's list adapter holds the mantra strings, and its first item is checked
        // against the Devanagari text.
        assertEquals(4, items.getAdapter().getCount());
        assertEquals("ॐ नमः शिवाय", items.getAdapter().getItem(0));
    }
}
