/*
 * Checks that scaleTextSizes reaches TextViews at any depth, including subclasses such as Button,
 * and passes over views that hold no text.
 */
package com.lorretra.aarticollection.util;

import android.app.Application;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    @Test
    public void scalesEveryTextViewInNestedGroups() {
        Application app = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(app);
        FrameLayout inner = new FrameLayout(app);
        TextView text = new TextView(app);
        Button button = new Button(app);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
        root.addView(text);
        root.addView(new ImageView(app));
        root.addView(inner);
        inner.addView(button);

        // Scaling from 0.8 to 1.0 multiplies each size by 1.25, so 20 px becomes 25 and 10 px
        // becomes 12.5. The ImageView has no text and is left as it is.
        UiUtils.scaleTextSizes(root, 0.8f, 1.0f);
        assertEquals(25f, text.getTextSize(), 0.01f);
        assertEquals(12.5f, button.getTextSize(), 0.01f);
    }
}
