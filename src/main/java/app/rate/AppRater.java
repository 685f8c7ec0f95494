/*
 * Keeps a launch count, the first-launch time and a rated flag in its own private preferences
 * file. onAppLaunched feeds the count and the time, and shouldShowRatePrompt reads them. A rate
 * success stops prompts for good, while a failure restarts the wait.
 */
package app.rate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

/**
 * Decides when to ask for a rating: after enough launches over enough days, and never again once
 * the user has rated.
 */
public class AppRater {

    private static final String PREFS = "app_rater";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_RATED = "rated";
    private static final int LAUNCHES_UNTIL_PROMPT = 5;
    private static final long DAYS_UNTIL_PROMPT = 3;

    private final SharedPreferences preferences;

    public AppRater(Activity activity) {
        preferences = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void onAppLaunched() {
        // Zero means no launch has been recorded yet, so the first call stamps the current time
        // and later calls keep it.
        long firstLaunch = preferences.getLong(KEY_FIRST_LAUNCH, 0);
        preferences.edit()
                .putInt(KEY_LAUNCHES, preferences.getInt(KEY_LAUNCHES, 0) + 1)
                .putLong(KEY_FIRST_LAUNCH, firstLaunch == 0 ? System.currentTimeMillis() : firstLaunch)
                .apply();
    }

    public boolean shouldShowRatePrompt() {
        // Counts whole days, truncated: 71 hours since the first launch gives 2, which is below 3,
        // so there is no prompt yet.
        long days = (System.currentTimeMillis() - preferences.getLong(KEY_FIRST_LAUNCH, 0)) / DateUtils.DAY_IN_MILLIS;
        return !preferences.getBoolean(KEY_RATED, false)
                && preferences.getInt(KEY_LAUNCHES, 0) >= LAUNCHES_UNTIL_PROMPT
                && days >= DAYS_UNTIL_PROMPT;
    }

    public void onRateSuccess() {
        preferences.edit().putBoolean(KEY_RATED, true).apply();
    }

    /**
     * The review did not run: count again from now before asking another time.
     */
    public void onRateFailure() {
        // After this, five more launches and three more days are needed before the prompt returns.
        preferences.edit().putInt(KEY_LAUNCHES, 0).putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).apply();
    }
}
