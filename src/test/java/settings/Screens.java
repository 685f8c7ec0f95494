package settings;

import static org.junit.Assert.fail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvedor.app.AppApplication;
import com.lorvedor.app.TestSupport;
import com.lorvedor.app.feature.init.view.SplashActivity;
import com.lorvedor.server.MoreAppsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ThreadPoolExecutor;

import app.executor.ThreadPoolTaskExecutor;

/**
 * What the settings and About tests share: the app's first launch and waiting for its work.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the splash of a first launch, which stores the default settings and seeds the data.
     */
    public static void firstLaunch() {
        MoreAppsServer moreApps = TestSupport.serveMoreApps();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        splash.pause().stop().destroy();
        moreApps.stop();
    }

    /**
     * Runs the main looper until the app's executor has had nothing to do twice in a row: the use
     * cases run there and report back on the main looper.
     */
    public static void settle() {
        ThreadPoolExecutor executor = ((ThreadPoolTaskExecutor) ((AppApplication) RuntimeEnvironment
                .getApplication()).getAppComponent().getExecutor()).executor;
        long deadline = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 2) {
            ShadowLooper.idleMainLooper();
            boolean idle = executor.getActiveCount() == 0 && executor.getQueue().isEmpty();
            quiet = idle ? quiet + 1 : 0;
            if (!idle && System.currentTimeMillis() > deadline) {
                fail("the app did not settle");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The list measured and laid out, so that its rows exist.
     */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }
}
