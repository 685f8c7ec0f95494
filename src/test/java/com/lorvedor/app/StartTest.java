/*
 * Checks the first launch. The splash fills the repository, waits out its delay and opens the home
 * screen, which must have three tabs in a fixed order. A second run of the splash must leave the
 * list sizes as they were. setUp resets the statics and serves the shipped more-apps lists, and
 * tearDown stops that server.
 */
package com.lorvedor.app;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.lorvedor.app.feature.init.view.SplashActivity;
import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;

import com.lorvedor.server.MoreAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.data.repository.DataRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private MoreAppsServer moreApps;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        moreApps = TestSupport.serveMoreApps();
    }

    @After
    public void tearDown() {
        moreApps.stop();
    }

    private DataRepository repository() {
        // Reads the repository held by the application's component, which the splash and home
        // screen also use.
        return ((AppApplication) RuntimeEnvironment.getApplication()).getAppComponent().getDataRepository();
    }

    /**
     * Runs the splash until it opens the next screen and returns that screen's intent.
     */
    private Intent runSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until both lists have reached 31 and 10 entries. blockingFirst takes each list's
        // first emission.
        TestSupport.waitUntil(() -> repository().getWhiteNoiseList().blockingFirst().size() == 31
                && repository().getRelaxes().blockingFirst().size() == 10);
        // The looper clock has not moved yet, so no activity may have been started even though the
        // data is ready.
        assertNull("Home opens only after the splash delay", shadowOf(splash).getNextStartedActivity());
        // Moves the main looper's clock forward 3 seconds, past the splash delay, so that the
        // posted navigation runs.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashSeedsTheDataOnceAndOpensHomeWithItsThreeTabs() {
        Intent next = runSplash();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // The services are bound before home's setup so that its bindService calls connect.
        TestSupport.bindServices();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        TabLayout tabs = home.get().findViewById(com.lorvedor.whitenoise.pro.R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        // The tabs are checked by index, 0 to 2, against their title strings.
        assertEquals(home.get().getString(com.lorvedor.whitenoise.pro.R.string.home_title), tabs.getTabAt(0).getText());
        assertEquals(home.get().getString(com.lorvedor.whitenoise.pro.R.string.relax_title2), tabs.getTabAt(1).getText());
        assertEquals(home.get().getString(com.lorvedor.whitenoise.pro.R.string.about_title), tabs.getTabAt(2).getText());

        // A second launch finds the data and seeds nothing again.
        assertNotNull(runSplash());
        assertEquals(31, repository().getWhiteNoiseList().blockingFirst().size());
        assertEquals(10, repository().getRelaxes().blockingFirst().size());
        // Takes Home's tabs off the shared EventBus, so no later test receives their events.
        home.pause().stop().destroy();
    }
}
