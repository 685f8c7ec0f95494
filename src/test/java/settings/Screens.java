package settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvedor.app.TestSupport;
import com.lorvedor.app.feature.init.view.SplashActivity;
import com.lorvedor.server.MoreAppsServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * What the settings and About tests share: the app's first launch and laying out a list.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the splash of a first launch, which stores the default settings and seeds the data.
     */
    public static void firstLaunch() {
        // The splash reads from the more-apps server, which is stopped once the splash is gone.
        MoreAppsServer moreApps = TestSupport.serveMoreApps();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets the splash finish its background work before it is torn down.
        TestSupport.settle();
        splash.pause().stop().destroy();
        moreApps.stop();
    }

    /**
     * The list measured and laid out, so that its rows exist.
     */
    public static RecyclerView laidOut(RecyclerView list) {
        // An exact 1000 by 2000 size lets the list create rows without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }
}
