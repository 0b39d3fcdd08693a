/*
 * The server must start before the activity is built, because start sets the proxy the app's
 * requests go through; closing it at the end of the try block clears that proxy. After setup the
 * main looper stays paused, so the loop runs its tasks by hand until the loading dialog closes or
 * 10 s pass. Only then are the screen's texts printed, followed by those of any dialog still
 * showing. appFrame and print only format the output and change nothing on screen.
 */
package com.tortatia.lotteryresultsv3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lotteryapi.LotteryApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start (mvn -q test -Dtest=StartApp): serves stubs/server/draws.json locally,
 * launches MainActivity with the package check in force and prints what the screen shows, or
 * what stopped it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The relative path is resolved against the working directory.
        try (LotteryApiServer api = LotteryApiServer.fromFile("stubs/server/draws.json").start()) {
            Activity activity;
            try {
                activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            } catch (RuntimeException e) {
                // A failed setup prints the exception and the frame found by appFrame, then ends
                // the test without failing it.
                System.out.println("MainActivity stopped: " + e + " (thrown at " + appFrame(e) + ")");
                return;
            }
            // The newest dialog at this point is taken as the loading dialog; if none was shown,
            // the loop is skipped.
            Dialog loading = ShadowDialog.getLatestDialog();
            long deadline = System.currentTimeMillis() + 10_000;
            // Ends when that dialog stops showing or after 10 s. Unlike Robo.idleUntil, a timeout
            // here only stops the wait and does not fail the test.
            while (loading != null && loading.isShowing() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            print(activity.findViewById(android.R.id.content));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView());
            }
        }
    }

    /** The first frame of the app's own code where the exception (or a cause) was thrown. */
    private static StackTraceElement appFrame(Throwable e) {
        // Searches the outer exception's whole trace before its cause, so an app frame in a
        // wrapping exception wins over a deeper one in the cause.
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().startsWith("com.tortatia.")) {
                    return frame;
                }
            }
        }
        // With no app frame anywhere, falls back to the outer exception's top frame, or to null if
        // it has no trace.
        return e.getStackTrace().length > 0 ? e.getStackTrace()[0] : null;
    }

    /** Prints the text of each visible, non-empty TextView under v, depth first. */
    private static void print(View v) {
        // An invisible or gone view hides its whole subtree, so nothing under it is printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print as well.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
