/*
 * The activity classes come from the manifest and from whatever the launcher starts, not from
 * names in this code. Robolectric records a started activity's intent without building it, so the
 * test builds each activity itself and idles the main looper between steps.
 */
package com.home.garbage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start under Robolectric, as the host would do it: launches the launcher activity, lets its
 * countdown open the next activity and prints the texts on that screen. Run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launch intent's component names the manifest's launcher activity; its class is
        // loaded by name and built with setup().
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        Intent next;
        // getNextStartedActivity removes and returns the recorded intent. Each pass runs queued
        // main-looper work, then sleeps 100 ms in real time so work on other threads can progress;
        // there is no timeout.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(100);
        }
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Lets work posted during setup run before the screen is read.
        shadowOf(getMainLooper()).idle();
        System.out.println("== " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView());
    }

    /**
     * isShown is false when this view or any ancestor is not visible, so whole hidden subtrees are
     * skipped. Every TextView subclass with non-empty text is printed, children in child order,
     * depth first.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
