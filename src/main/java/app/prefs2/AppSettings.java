package app.prefs2;

import android.content.Context;

public class AppSettings {
    public PreferenceHelper preferences;

    public static AppSettings instance;

    /**
     * Lazy single instance with no synchronization, backed by the shared PreferenceHelper.
     */
    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    public AppSettings(Context context) {
        preferences = PreferenceHelper.getInstance(context);
    }

    public boolean isFirstRun()
    {
        // Defaults to true, so a fresh install counts as a first run until setFirstRun(false) is
        // called.
        return preferences.getBoolean("is_first_run_app", /* default value */ true);
    }

    public boolean isShowGuide()
    {
        // Defaults to false, so the guide stays hidden until setShowGuide(true) is called.
        return preferences.getBoolean("is_show_guide", /* default value */ false);
    }

    public void setFirstRun(boolean isFirstRun)
    {
        preferences.putBoolean("is_first_run_app", isFirstRun);
    }

    public void setShowGuide(boolean isShow)
    {
        preferences.putBoolean("is_show_guide", isShow);
    }

    /**
     * Whether the home screen may show the daily tips: not while the guide is to be shown.
     */
    public boolean canShowTips()
    {
        return !isShowGuide();
    }
}
