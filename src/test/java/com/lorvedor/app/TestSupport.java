package com.lorvedor.app;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvedor.app.feature.media.MediaService;
import com.lorvedor.app.feature.media.RecordService;

import com.lorvedor.server.MoreAppsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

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
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the local stand-in of the more-apps service on the shipped lists and points the
     * app's more-apps setting at it.
     */
    public static MoreAppsServer serveMoreApps() {
        MoreAppsServer server = new MoreAppsServer(new File("stubs/moreapps"));
        try {
            String baseUrl = server.start();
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
     * The texts of the shown text views under root, in layout order.
     */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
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
