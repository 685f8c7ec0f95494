package com.lorvedor.app;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lorvedor.app.feature.media.MediaService;
import com.lorvedor.app.feature.media.RecordService;

import com.lorvedor.server.MoreAppsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

import app.executor.ThreadPoolTaskExecutor;
import app.moreapps.MoreAppsRemoteSource;
import app.prefs2.AppSettings;
import app.prefs2.PreferenceHelper;

/**
 * What the tests share: waiting for the app's background work, and the app's own statics.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The use cases run on the app's executor and report on the main looper: idle the main looper
     * until the condition holds (10 s at most).
     */
    public static void waitUntil(BooleanSupplier condition) {
        // Real time, so the limit also covers the app's executor threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idled before each check, so results posted to the main looper are seen; a condition
            // that already holds returns even past the limit.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // Gives the executor threads time to work before the next pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until the app's executor has had nothing to do twice in a row: the use
     * cases run there and report back on the main looper.
     */
    public static void settle() {
        settle(ShadowLooper::idleMainLooper);
    }

    /**
     * The same, with idle doing what the host does on the main thread.
     */
    public static void settle(Runnable idle) {
        // The executor behind the app's subscribe scheduler; the casts hold only while the graph
        // supplies a ThreadPoolTaskExecutor.
        ThreadPoolExecutor executor = ((ThreadPoolTaskExecutor) ((AppApplication) RuntimeEnvironment
                .getApplication()).getAppComponent().getSubscribeScheduler()).executor;
        long deadline = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        // Two quiet passes in a row are required: a callback run by idle can queue new work, which
        // a single check could miss.
        while (quiet < 2) {
            idle.run();
            boolean idleNow = executor.getActiveCount() == 0 && executor.getQueue().isEmpty();
            quiet = idleNow ? quiet + 1 : 0;
            // The limit only fails a busy pass; a quiet pass after it still counts.
            if (!idleNow && System.currentTimeMillis() > deadline) {
                throw new AssertionError("the app did not settle");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Whether a text view under view, shown or not, holds the text.
     */
    public static boolean shows(View view, String text) {
        // Hidden views count here, unlike in visibleTexts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts the local stand-in of the more-apps service on the shipped lists and points the
     * app's more-apps setting at it.
     */
    public static MoreAppsServer serveMoreApps() {
        // Relative path, resolved against the test run's working directory.
        MoreAppsServer server = new MoreAppsServer(new File("stubs/moreapps"));
        try {
            String baseUrl = server.start();
            // commit stores synchronously, so the URL is set before any screen reads it.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString(MoreAppsRemoteSource.KEY_BASE_URL, baseUrl).commit();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * The host's part of binding: creates the app's bound services and hands their binders to
     * the activities that bind them.
     */
    public static void bindServices() {
        bind(MediaService.class);
        bind(RecordService.class);
    }

    private static <S extends Service> void bind(Class<S> serviceClass) {
        Application app = RuntimeEnvironment.getApplication();
        // Created through its lifecycle; its onBind result is registered for bindService calls
        // naming this component.
        S service = Robolectric.buildService(serviceClass).create().get();
        Intent intent = new Intent(app, serviceClass);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(app, serviceClass), service.onBind(intent));
    }

    /**
     * Statics that would carry the previous test's application into the next one.
     */
    public static void resetStatics() {
        AppSettings.instance = null;
        PreferenceHelper.instance = null;
    }

    /**
     * FileProvider keeps its roots in a static cache, but each test has its own data dir.
     */
    public static void clearFileProviderRoots() throws ReflectiveOperationException {
        // A private field of the library, read by name, so a rename there throws
        // NoSuchFieldException; get(null) works because the field is static.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * The texts of the shown text views under root, in layout order.
     */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false for a hidden view or one under a hidden parent, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and empty texts are left out.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
