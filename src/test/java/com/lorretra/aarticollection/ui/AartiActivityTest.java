/*
 * Drives the aarti screen under Robolectric with English saved as language 1. It takes the second
 * article from the raw aarti_data CSV, passes it through a parcel as another screen would, and
 * checks the title, text, loaded image and back button.
 */
package com.lorretra.aarticollection.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.aarticollection.R;
import com.lorretra.aarticollection.csv.CsvParser;
import com.lorretra.aarticollection.model.Article;
import com.lorretra.aarticollection.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AartiActivityTest {

    /** Waits for the image loader, which decodes on its own threads, to set a bitmap. */
    static Bitmap awaitBitmap(ImageView image) throws InterruptedException {
        // Runs up to 100 rounds of a 20 ms sleep plus 50 ms of main-looper time. If no bitmap
        // arrives in that time, the line after the loop throws and the test fails.
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            // The loader's result is posted to the main thread, and that posted work only runs
            // when the test idles the main looper.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void showsTheArticleInTheSavedLanguageAndGoesBack() throws Exception {
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putInt("aa_language", 1);
        // The "$$" separator is escaped because it is used as a regular expression. get(1) is the
        // second data row.
        Article article = new CsvParser<Article>().parse(RuntimeEnvironment.getApplication().getResources()
                .openRawResource(R.raw.aarti_data), Article.class, "\\$\\$").get(1);
        // Handed on as between two screens: through a parcel
        Parcel parcel = Parcel.obtain();
        article.writeToParcel(parcel, 0);
        // The parcel has to be rewound to its start before reading, otherwise createFromParcel
        // reads past the written data.
        parcel.setDataPosition(0);
        Intent intent = new Intent().putExtra("extra_aarti", Article.CREATOR.createFromParcel(parcel));

        AartiActivity activity = Robolectric.buildActivity(AartiActivity.class, intent).setup().visible().get();
        assertEquals("Om Jai Shiv Omkara",
                ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
        assertEquals("Om Jai Shiv Omkara, Swami Jai Shiv Omkara,\nBrahma Vishnu Sadashiv, ardhangi dhara.",
                ((TextView) activity.findViewById(R.id.textView_aarti)).getText().toString());

        ImageView image = activity.findViewById(R.id.imageView);
        // The loaded bitmap has the view's width, so the image was sized to fit the view.
        assertEquals(image.getWidth(), awaitBitmap(image).getWidth());

        activity.findViewById(R.id.header_menu_left).performClick();
        // The left header button finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
