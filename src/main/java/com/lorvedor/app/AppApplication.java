package com.lorvedor.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import cf.e_2;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.lorvedor.app.data.db.schema.AaColor;
import com.lorvedor.app.data.db.schema.AaRecord;
import com.lorvedor.app.data.db.schema.AaRelax;
import com.lorvedor.app.data.db.schema.AaWhiteNoise;
import com.lorvedor.whitenoise.pro.R;
import com.facebook.stetho.Stetho;
import com.mikepenz.meteocons_typeface_library.Meteoconcs;
import com.mikepenz.weather_icons_typeface_library.WeatherIcons;

import df.d_2;
import df.g_2;

import lh.a_2;

import app.di.component.AppComponent;
import app.di.component.DaggerServiceComponent;

import app.di.providers.AppModule;

/**
 * Allows to configure some shit in a central place.
 */
public class AppApplication extends MultiDexApplication {
    public AppComponent appComponent;

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public final void initTimber() {

        a_2.h(new CrashReportingTree());
    }

    public final void initActiveAndroid() {
        final Configuration.Builder builder = new Configuration.Builder(this);
        builder.addModelClass(AaWhiteNoise.class);
        builder.addModelClass(AaRelax.class);
        builder.addModelClass(AaColor.class);
        builder.addModelClass(AaRecord.class);
        builder.setDatabaseName(getString(R.string.database_name));

        ActiveAndroid.initialize(builder.create());
    }

    public final void initIconTypefaces() {
        se.a_2.c(getApplicationContext());

        se.a_2.d(new WeatherIcons());
        se.a_2.d(new Meteoconcs());
    }

    public final void initImageLoader() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The loader's max image size is three quarters of the screen, e.g. 1080x1920 gives
        // 810x1440.
        int width = size.x * 3 / 4;
        int height = size.y * 3 / 4;

        final cf.c_2 displayOptions = new cf.c_2.b_2()
                .A(true)
                .z(d_2.EXACTLY)
                .w(true)
                .v(true)
                .t(Bitmap.Config.RGB_565)
                .y(false)
                .u();

        final e_2 config =
                new e_2.b_2(getApplicationContext())
                    .D(3)
                    .C(3)
                    .v()
                    .A(10)
                    .y(1024 * 1024 * 50)
                    .x(new ze.c_2())
                    .w(width, height, null)
                    .B(g_2.LIFO)
                    .u(displayOptions)
                    .t();

        // The loader is configured once here, before any screen asks it for images.
        cf.d_2.f().g(config);
    }

    public final void initAppComponent() {
        appComponent =
                DaggerServiceComponent.builder()
                        .appModule(new AppModule(this))
                        .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The component is built first so getAppComponent never returns null once onCreate
        // finishes.
        initAppComponent();
        // The database is initialised before anything reads the four model tables registered
        // above.
        initActiveAndroid();
        initImageLoader();

        Stetho.initializeWithDefaults(this);

        initIconTypefaces();
        initTimber();

    }

    /**
     * Log sink that drops verbose and debug entries and forwards the rest to the crash reporter.
     */
    public static class CrashReportingTree extends a_2.b_2 {
        @Override
        public void l(int priority, String tag, String message, Throwable t) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            // Every kept message is recorded, with or without a throwable.
            tb.g_2.a().c(message);

            if (t != null) {
                if (priority == Log.ERROR) {
                    // Only error-level logs send the throwable itself; a warning records its
                    // message a second time instead.
                    tb.g_2.a().d(t);
                } else if (priority == Log.WARN) {
                    tb.g_2.a().c(message);
                }
            }
        }
    }
}
