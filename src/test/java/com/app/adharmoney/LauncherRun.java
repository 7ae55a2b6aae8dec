/*
 * Runs the real launcher once under Robolectric and prints the visible text and input fields of
 * each screen. It follows at most one activity started from the launcher.
 */
package com.app.adharmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.adharmoney.Activity.Lockscreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Not a test: starts the app's launcher under Robolectric against a running server (see README,
 * "Start") and prints what each screen it opens shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {
    @Test
    public void run() throws Exception {
        AppTestBase.callbacksOnMainLooper();
        // Registers Picasso's provider under the app's authority, so Picasso has a context when
        // screens load images.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.app.adharmoney.com.squareup.picasso");
        Activity screen = Robolectric.buildActivity(Lockscreen.class).setup().get();
        AppTestBase.settle();
        print(screen);
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        // Only a started activity with an explicit component is followed. Its class is loaded by
        // name and built with the same intent.
        if (next != null && next.getComponent() != null) {
            Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            AppTestBase.settle();
            print(opened);
        }
    }

    private static void print(Activity a) {
        System.out.println("=== screen: " + a.getClass().getSimpleName());
        print(a.getWindow().getDecorView());
    }

    /**
     * Prints depth-first and skips whole subtrees that are not VISIBLE. EditText is checked before
     * TextView because an EditText is also a TextView.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) {
            System.out.println("  [field] " + ((EditText) v).getHint() + ": " + ((EditText) v).getText());
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
