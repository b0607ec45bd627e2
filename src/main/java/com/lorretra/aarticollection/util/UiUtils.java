package com.lorretra.aarticollection.util;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

public class UiUtils {

    private static final String tag = UiUtils.class.getSimpleName();

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Multiplies the pixel text size of every TextView under root by to / from.
     */
    public static void scaleTextSizes(View root, float from, float to) {
        if (root instanceof TextView) {
            TextView textView = (TextView) root;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * to / from);
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleTextSizes(group.getChildAt(i), from, to);
            }
        }
    }

    /**
     * Sets the window flag for a translucent status bar; the decor view stays untouched, so a
     * window feature can still be requested afterwards.
     */
    public static void applyTranslucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void logScreenInfo(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Log.d(tag, "Screen " + metrics.widthPixels + "x" + metrics.heightPixels + " px, density "
                + metrics.density + " (" + metrics.densityDpi + " dpi)");
    }
}
