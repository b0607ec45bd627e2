/*
 * Exercises the aarti list screen in four ways: opening it from the start screen, showing its
 * three rows, opening the aarti screen from a tapped row, and applying the language and text-size
 * choices. The shared helpers lay the RecyclerView out at a fixed 480 x 800 so that row views
 * exist, and they drive a header button's choice dialog. Before each test, the settings are reset
 * to language 0 (Hindi) and text size index 1.
 */
package com.lorretra.aarticollection.ui;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorretra.aarticollection.R;
import com.lorretra.aarticollection.model.Article;
import com.lorretra.aarticollection.util.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AartiListActivityTest {

    private final PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void defaults() {
        // Index 0 shows Hindi texts, and text size 1 is the baseline that the scaling test
        // measures against.
        prefs.putInt("aa_language", 0);
        prefs.putInt("aa_text_size", 1);
    }

    /** Lays the list out and returns one of its rows. */
    static View row(AartiListActivity activity, int position) {
        // Lets pending main-thread work, such as adapter updates, run before the layout pass.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(R.id.recyclerView_aarti);
        // The list is measured and laid out by hand at a fixed size, because without a layout pass
        // it has no row views to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // position is an index among the laid-out child views, so it matches the adapter position
        // only while the first row sits at the top.
        return list.getChildAt(position);
    }

    static TextView textView(View parent, int id) {
        return parent.findViewById(id);
    }

    static TextView header(AartiListActivity activity) {
        return activity.findViewById(R.id.header_title);
    }

    static void choose(AartiListActivity activity, int control, int item) {
        // The click opens a list dialog, and performItemClick picks the entry at index item as a
        // tap would. Idling then runs the work that choice posts.
        activity.findViewById(control).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startScreenOpensListWhoseRowOpensTheAarti() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.textView_aarti).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        AartiListActivity list = Robolectric.buildActivity(AartiListActivity.class, intent).setup().get();

        // The raw data holds three aartis, so row 2 is the last one.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.recyclerView_aarti)).getAdapter().getItemCount());
        View row = row(list, 2);
        assertEquals("ॐ जय जगदीश हरे", textView(row, R.id.textView_title).getText().toString());
        assertEquals("श्री विष्णु जी की आरती", textView(row, R.id.textView_desc).getText().toString());
        assertNotNull(AartiActivityTest.awaitBitmap(row.findViewById(R.id.imageView)));

        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AartiActivity.class.getName(), open.getComponent().getClassName());
        // The parcelled article still carries both languages, so selectLanguage(1) can switch it
        // to its English texts.
        Article article = open.getParcelableExtra("extra_aarti");
        article.selectLanguage(1);
        assertEquals("Om Jai Jagdish Hare", article.title);
    }

    @Test
    public void languageChoiceRecreatesTheListInThatLanguage() {
        ActivityController<AartiListActivity> controller =
                Robolectric.buildActivity(AartiListActivity.class).setup();
        // Language index 1 is English. The header and first row are then read again from
        // controller.get() to see the texts after the change.
        choose(controller.get(), R.id.header_menu_right_primary, 1);
        assertEquals(1, prefs.getInt("aa_language", 0));
        assertEquals("Aartis", header(controller.get()).getText().toString());
        assertEquals("Jai Ganesh Deva", textView(row(controller.get(), 0), R.id.textView_title).getText().toString());

        choose(controller.get(), R.id.header_menu_right_primary, 0);
        assertEquals("आरतियाँ", header(controller.get()).getText().toString());
        assertEquals("जय गणेश देवा", textView(row(controller.get(), 0), R.id.textView_title).getText().toString());
    }

    @Test
    public void textSizeChoiceRescalesTheScreenAndPersists() {
        AartiListActivity list = Robolectric.setupActivity(AartiListActivity.class);
        float headerSize = header(list).getTextSize();
        float rowSize = textView(row(list, 0), R.id.textView_title).getTextSize();

        // The second round shows that choosing the current size again does not scale a second
        // time: sizes stay at 1.25 times the baseline rather than 1.5625.
        for (int time = 0; time < 2; time++) {   // the second time, the same size changes nothing
            choose(list, R.id.header_menu_right_secondary, 2);
            assertEquals(2, prefs.getInt("aa_text_size", 1));
            // Size index 2 yields 1.25 times the sizes measured at index 1, for the header and the
            // rows alike.
            assertEquals(headerSize * 1.25f, header(list).getTextSize(), 0.01f);
            assertEquals(rowSize * 1.25f, textView(row(list, 0), R.id.textView_title).getTextSize(), 0.01f);
        }

        // A fresh screen reads the saved size index and starts out already scaled.
        AartiListActivity next = Robolectric.setupActivity(AartiListActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(headerSize * 1.25f, header(next).getTextSize(), 0.01f);
    }
}
