/*
 * Starts the app under Robolectric the way its launcher icon would and prints what the start
 * screen shows. launch finds the launcher activity from the package's launch intent, takes it
 * through its full start-up lifecycle and prints the app label and class name. print then walks
 * the decor view tree and outputs the text of each visible TextView.
 */
package com.lorretra.aarticollection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the app in Robolectric, its host, as a tap on its launcher
 * icon would, and prints the text that the start screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the launcher activity declared in the manifest, and the class is
        // loaded by name, so the test holds no compile-time reference to it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println(context.getString(context.getApplicationInfo().labelRes)
                + " started " + launcher.getSimpleName() + ", which shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view returns before its children are visited, so nothing under an invisible or
        // gone group is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
