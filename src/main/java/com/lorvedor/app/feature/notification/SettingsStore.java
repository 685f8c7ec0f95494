package com.lorvedor.app.feature.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The saved reminder: whether it is on and its time, in the default shared preferences where
 * TimePreference persists its value (as a long under its key, KEY_NOTIFICATION_TIME here).
 */
public class SettingsStore {

    /**
     * These keys are shared with the preference screen; renaming one hides the values saved under
     * it.
     */
    public static final String KEY_NOTIFICATION_ENABLED = "notification_enabled";
    public static final String KEY_NOTIFICATION_TIME = "notification_time";

    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SettingsStore getInstance(Context context) {
        // A new wrapper on each call; all of them read the same default preferences file.
        return new SettingsStore(context);
    }

    public boolean isNotificationEnabled() {
        return preferences.getBoolean(KEY_NOTIFICATION_ENABLED, false);
    }

    /**
     * Epoch milliseconds, or 0 when no time was saved.
     */
    public long getNotificationTime() {
        return preferences.getLong(KEY_NOTIFICATION_TIME, 0);
    }
}
