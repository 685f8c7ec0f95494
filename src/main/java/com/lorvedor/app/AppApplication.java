/*
 * Sets up process-wide services when the application starts: the Dagger component, the
 * ActiveAndroid database, the Universal Image Loader singleton, Stetho, icon fonts and a Timber
 * tree that forwards to Crashlytics. onCreate runs these in a fixed order, and activities later
 * read the component through getAppComponent.
 */
package com.lorvedor.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.lorvedor.app.data.db.schema.AaColor;
import com.lorvedor.app.data.db.schema.AaRecord;
import com.lorvedor.app.data.db.schema.AaRelax;
import com.lorvedor.app.data.db.schema.AaWhiteNoise;
import com.lorvedor.whitenoise.pro.R;
import com.facebook.stetho.Stetho;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.iconics.Iconics;
import com.mikepenz.meteocons_typeface_library.Meteoconcs;
import com.mikepenz.weather_icons_typeface_library.WeatherIcons;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import timber.log.Timber;

import app.di.component.AppComponent;
import app.di.component.DaggerServiceComponent;

import app.di.providers.AppModule;

/**
 * Allows to configure some shit in a central place.
 */
public class AppApplication extends MultiDexApplication {
    /**
     * Null until initAppComponent runs in onCreate.
     */
    public AppComponent appComponent;

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public final void initTimber() {

        Timber.plant(new CrashReportingTree());
    }

    /**
     * Model classes must be added before create(); these four become the database tables, and the
     * database name comes from the database_name string resource.
     */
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
        Iconics.init(getApplicationContext());

        Iconics.registerFont(new WeatherIcons());
        Iconics.registerFont(new Meteoconcs());
    }

    public final void initImageLoader() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Size cap for images saved to the disk cache: three quarters of the screen with integer
        // division, so a 1080 by 1920 display gives 810 by 1440.
        int width = size.x * 3 / 4;
        int height = size.y * 3 / 4;

        // RGB_565 takes two bytes per pixel instead of four, and views are reset before loading so
        // a reused view does not keep showing its previous image.
        final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(false)
                .build();

        // Three loader threads, a memory cache of ten percent of available app memory, a 50 MiB
        // (52,428,800 byte) disk cache with MD5 file names, and LIFO order so the newest request
        // loads first.
        final ImageLoaderConfiguration config =
                new ImageLoaderConfiguration.Builder(getApplicationContext())
                    .threadPriority(3)
                    .threadPoolSize(3)
                    .denyCacheImageMultipleSizesInMemory()
                    .memoryCacheSizePercentage(10)
                    .diskCacheSize(1024 * 1024 * 50)
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .diskCacheExtraOptions(width, height, null)
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .defaultDisplayImageOptions(displayOptions)
                    .build();

        ImageLoader.getInstance().init(config);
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

        // The component is built before anything else; Timber is planted last, so Timber calls
        // made during the earlier steps do not reach this tree.
        initAppComponent();
        initActiveAndroid();
        initImageLoader();

        Stetho.initializeWithDefaults(this);

        initIconTypefaces();
        initTimber();

    }

    /**
     * VERBOSE and DEBUG are dropped, and every other priority adds the message to the Crashlytics
     * log. Only ERROR with a throwable records it as a non-fatal exception; WARN with a throwable
     * logs the message again instead.
     */
    public static class CrashReportingTree extends Timber.Tree {
        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            FirebaseCrashlytics.getInstance().log(message);

            if (t != null) {
                if (priority == Log.ERROR) {
                    FirebaseCrashlytics.getInstance().recordException(t);
                } else if (priority == Log.WARN) {
                    FirebaseCrashlytics.getInstance().log(message);
                }
            }
        }
    }
}
