/*
 * Opens one named private SharedPreferences file on each call and turns any exception into a
 * printed stack trace plus a fallback result: false for writes and contains, null for getString.
 * Writes use apply(), so they reach memory at once and disk in the background; a true result means
 * only that no exception was thrown.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
    public SharedPreferencesHelper() {}

    public boolean remove(Context context, String fileName, String key) {
        boolean success = true;
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName,Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.remove(key);
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
            success = false;
        }
        return success;
    }

    public boolean contains(Context context, String fileName, String key) {
        boolean flag = false;
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            flag = pref.contains(key);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return flag;
    }

    public String getString(Context context, String fileName, String key) {
        String resultJson = null;
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            // A null default makes a missing key and a failed read look the same to callers.
            resultJson = pref.getString(key, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultJson;
    }

    public boolean putString(Context context, String fileName, String key, String value) {
        boolean success = true;
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, value);
            // apply() returns no status, so a later disk write failure does not change the
            // returned flag.
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
            success = false;
        }
        return success;

    }
}
