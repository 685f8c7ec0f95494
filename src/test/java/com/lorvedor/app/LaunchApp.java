/*
 * Runs the app's start path and prints what it shows instead of asserting anything. It serves the
 * shipped more-apps lists and builds the splash. It then polls for up to 15 seconds: each round
 * idles the main looper, moves its clock on by 500 ms and checks whether the splash has started an
 * activity. If one is started, the services are bound, that activity is built from the same
 * intent, and its visible texts are printed. If none is started, a message is printed and the
 * server is stopped.
 */
package com.lorvedor.app;

import android.app.Activity;
import android.content.Intent;

import com.lorvedor.app.feature.init.view.SplashActivity;
import com.lorvedor.server.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: launches the app as its host would (application, then the launcher
 * activity), lets the splash delay pass, and prints each activity that shows with the text of its
 * visible views.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        MoreAppsServer moreApps = TestSupport.serveMoreApps();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        print(splash.get());

        Intent next = null;
        long end = System.currentTimeMillis() + 15_000;
        while (next == null && System.currentTimeMillis() < end) {
            // With a condition that is always true, waitUntil idles the main looper once and
            // returns at once, so results posted by background work get delivered.
            TestSupport.waitUntil(() -> true);
            shadowOf(splash.get().getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("No activity followed " + splash.get().getClass().getSimpleName());
            moreApps.stop();
            return;
        }
        // Bound before the next activity is built, so that its bindService calls receive binders.
        TestSupport.bindServices();
        // The class comes from the intent's component, so whichever activity the splash chose is
        // built, and it is built with that intent's extras.
        ActivityController<Activity> home = Robolectric.buildActivity(activityClass(next), next).setup();
        TestSupport.waitUntil(() -> true);
        print(home.get());
        moreApps.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An intent naming a class that cannot be loaded fails the run instead of printing
            // nothing.
            throw new AssertionError(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        for (String text : TestSupport.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
