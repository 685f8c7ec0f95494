/*
 * Robolectric tests that start HomeActivity, use its About tab and tip dialog, and check the
 * activities and settings these lead to. Each test resets static state and binds services, then
 * calls settle after each action so queued work finishes before assertions. Started activities are
 * read from the home activity's shadow and then built by hand from the captured intent. tearDown
 * destroys the home activity, so every test must call openHome.
 */
package about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static settings.Screens.firstLaunch;
import static com.lorvedor.app.TestSupport.settle;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvedor.app.TestSupport;
import com.lorvedor.app.feature.about.view.AboutFragment;
import com.lorvedor.app.feature.setting.view.SettingActivity;
import com.lorvedor.app.feature.tip.view.dialog.TipDialog;
import com.lorvedor.app.feature.web.view.SimpleWebActivity;
import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;
import com.lorvedor.whitenoise.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Home's About tab and what its rows open, and Home's daily tips dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private Application app;
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        // Robolectric runs these tests in one JVM, so static state would otherwise carry over from
        // one test to the next.
        TestSupport.resetStatics();
        TestSupport.bindServices();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Relies on openHome having run; otherwise home is null here.
        home.pause().stop().destroy();
    }

    @Test
    public void privacyRowOpensTheWebScreenOnItsUrl() {
        openHome();
        aboutTab().getView().findViewById(R.id.boxPrivacyPolicy).performClick();
        // The click only records the intent on the shadow; no activity starts until the test
        // builds one from that intent.
        Intent intent = nextStartedActivity();
        assertEquals(SimpleWebActivity.class.getName(), intent.getComponent().getClassName());

        // Building the web activity from the captured intent hands it the extras exactly as the
        // About row set them.
        ActivityController<SimpleWebActivity> web =
                Robolectric.buildActivity(SimpleWebActivity.class, intent).setup();
        settle();
        WebView webView = web.get().findViewById(R.id.webView);
        // The shadow remembers the last URL passed to the WebView, so this shows the page URL
        // reached it.
        assertEquals("https://privacy-policy.example/", shadowOf(webView).getLastLoadedUrl());

        // Recreating the activity checks that restored state adds no second fragment and no second
        // back-stack entry; both counts must stay at one.
        web.recreate();
        settle();
        assertEquals(1, web.get().getSupportFragmentManager().getFragments().size());
        assertEquals(1, web.get().getSupportFragmentManager().getBackStackEntryCount());
        web.pause().stop().destroy();
    }

    @Test
    public void shareRowFiresTheChooserWithTheLink() {
        openHome();
        aboutTab().getView().findViewById(R.id.boxShare).performClick();
        Intent chooser = nextStartedActivity();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the prefix is checked, so text after the link is allowed.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.dynamic_link)));
    }

    @Test
    public void tipsDialogShowsTheTipsAndItsBoxTurnsDailyTipsOff() {
        // Runs before openHome, so Home starts with the tip dialog already shown.
        firstLaunch();
        openHome();
        // The dialog is found by its class name, which serves as its fragment tag.
        TipDialog dialog = (TipDialog) home.get().getSupportFragmentManager()
                .findFragmentByTag(TipDialog.class.getName());
        TextView title = dialog.getDialog().findViewById(R.id.tvTitle);
        assertEquals("Mix your own sound", title.getText().toString());
        // Next moves to the second tip and changes the same title view in place.
        dialog.getDialog().findViewById(R.id.tvNext).performClick();
        assertEquals("Save a mix", title.getText().toString());

        ((CheckBox) dialog.getDialog().findViewById(R.id.cbSkipTip)).setChecked(true);
        // Settling lets the checkbox change be saved before the settings screen reads it.
        settle();

        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settle();
        // The settings screen reads the saved setting when it is built, so an unchecked show-tip
        // box shows that ticking skip in the dialog was stored.
        assertFalse(((CheckBox) settings.get().findViewById(R.id.cbShowTip)).isChecked());
        settings.pause().stop().destroy();
    }

    // helpers

    private void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
    }

    /**
     * Switches the pager to page 2 without animation, then finds the About fragment among all
     * attached fragments; the test fails if none is attached.
     */
    private Fragment aboutTab() {
        ((ViewPager2) home.get().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        settle();
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AboutFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no About tab");
    }

    private Intent nextStartedActivity() {
        settle();
        // Returns and consumes the oldest intent started from Home, or null if there is none.
        return shadowOf(home.get()).getNextStartedActivity();
    }
}
