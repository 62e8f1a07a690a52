/*
 * Runs as a Robolectric test, or from main, which hands the class to JUnitCore and exits with 0 or
 * 1. The test starts the local server, marks the device online, creates MainActivity and prints
 * its visible texts. It then drives the activity through its lifecycle and advances the main
 * looper's clock by 11 seconds so the splash's waits run out. If the splash started another
 * activity, the test builds that activity from the same intent and prints it too. Printing walks
 * the view tree depth first from the decor view.
 */
package com.branetor.apps;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branetor.apps.ui.activities.ScreenTestSupportKt;
import com.branetor.apps.ui.activities.home.MainActivity;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;

/**
 * Starts the program as a device would: the launcher activity under Robolectric, with the local web
 * server up, printing the texts on each screen it reaches. Run by README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Failure traces are printed first, then a non-zero exit code lets the calling shell
        // command see that the test failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        System.out.println("Local server: " + LocalServer.start());
        // A device with internet: the local server stands in for the web.
        ScreenTestSupportKt.goOnline(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class);
        // The instance is taken before create so that the same object can be printed and later
        // asked for the activity it started.
        Activity screen = splash.get();
        splash.create();
        // Printed right after onCreate, before start and resume, so these are the texts the layout
        // holds before the splash begins waiting.
        print(screen);
        splash.start().postCreate(null).resume().visible();
        // The splash waits as its code says (3 s offline, up to 10 s for its ad), then opens the next screen.
        Shadows.shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        // If nothing was started, or the intent names no component, the run ends after the
        // splash's texts.
        if (next != null && next.getComponent() != null) {
            Class<? extends Activity> target = loadActivity(next.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible in one call, and passing
            // the intent gives the next screen the splash's extras.
            Activity nextScreen = Robolectric.buildActivity(target, next).setup().get();
            Shadows.shadowOf(getMainLooper()).idle();
            print(nextScreen);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked, so the test fails with the unknown class name in the cause.
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not visible skips its whole subtree, so texts inside a hidden container
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, and each printed text is indented two spaces under its
            // activity's heading.
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
