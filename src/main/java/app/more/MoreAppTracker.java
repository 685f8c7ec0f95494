/*
 * Counts app launches and stores the time of the first one in a private preferences file. It then
 * reports whether enough launches or days have passed to show the more-apps prompt. recordLaunch
 * is meant to be called on each launch. reset restarts both the count and the day window from the
 * current time.
 */
package app.more;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvedor.whitenoise.pro.R;

import java.util.Date;

/**
 * Tracks app launches to decide when to show the more-apps pop-up.
 */
public class MoreAppTracker {

    private static final String PREF_NAME = "more_app";

    private static final long MILLIS_PER_DAY = 86400000L;

    public SharedPreferences preferences;
    public Context context;

    public MoreAppTracker(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Whole days elapsed, truncated by integer division; e.g. 1.5 days (129600000 ms) gives 1.
     */
    public final long daysBetween(long date1, long date2) {
        return (date2 - date1) / MILLIS_PER_DAY;
    }

    //---------------------------------------------------
    // LAUNCH TIMES
    //---------------------------------------------------
    public void recordLaunch() {
        int launchTimes = preferences.getInt(KEY_LAUNCH_TIMES, 0);
        long firstHit = preferences.getLong(KEY_FIRST_HIT_DATE, -1);
        // -1 marks that no first hit has been saved, so the date is written once and later
        // launches keep it.
        if (firstHit == -1) {
            saveFirstHitDate();
        }

        launchTimes++;
        saveLaunchTimes(launchTimes);
    }

    public final void saveFirstHitDate() {
        Date date = new Date();
        preferences.edit().putLong(KEY_FIRST_HIT_DATE, date.getTime()).apply();
    }

    public final void saveLaunchTimes(int newValue) {
        preferences.edit()
                .putInt(KEY_LAUNCH_TIMES, Math.min(newValue, Integer.MAX_VALUE))
                .apply();
    }

    /**
     * Writes 0 launches and the current time, so the day window counts from the reset.
     */
    public void reset() {
        saveLaunchTimes(0);
        saveFirstHitDate();
    }


    //---------------------------------------------------
    // SHOW MORE APP
    //---------------------------------------------------
    public boolean shouldShowMoreApp() {
        int launchTimes = preferences.getInt(KEY_LAUNCH_TIMES, 0);
        long firstHitDate = preferences.getLong(KEY_FIRST_HIT_DATE, 0);
        long current = new Date().getTime();
        int times = context.getResources().getInteger(R.integer.more_launch_times);
        int days = context.getResources().getInteger(R.integer.more_max_days_after);
        // Either threshold alone is enough, and both comparisons are strict: with a launch limit
        // of 5, the count reaches 6 on the sixth recorded launch and the method returns true. If
        // no first hit was ever stored, the default 0 makes the day span count from the epoch, so
        // the day test passes.
        return daysBetween(firstHitDate, current) > days || launchTimes > times;
    }

    //---------------------------------------------------
    // Preferences keys
    //---------------------------------------------------
    private static final String KEY_FIRST_HIT_DATE = "KEY_FIRST_HIT_DATE";
    private static final String KEY_LAUNCH_TIMES = "KEY_LAUNCH_TIMES";

}
