/*
 * Wraps the app's default SharedPreferences behind a lazily created shared instance and reads and
 * writes boolean values by key.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    public static PreferenceHelper instance;

    public static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public PreferenceHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences preferences;

    public boolean getBoolean(String key, boolean defaultValue)
    {
        return preferences.getBoolean(key, defaultValue);
    }

    public PreferenceHelper putBoolean(String key, boolean value)
    {
        preferences.edit().putBoolean(key, value).apply();
        // Returns the shared static instance rather than this object, so chained calls go to
        // whatever getInstance handed out.
        return instance;
    }

}
