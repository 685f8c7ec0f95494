package audio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The purchase state that billing reports: ads removed, subscription active. Premium sounds are
 * supported only while a subscription is active.
 */
public class AudioSupportChecker {

    /**
     * Renaming the file or a key makes the stored purchase state read as false again.
     */
    private static final String PREFS = "billing";
    private static final String KEY_AD_REMOVED = "ad_removed";
    private static final String KEY_SUBSCRIPTION_ACTIVE = "subscription_active";
    private static final String KEY_FORCE_SUPPORTED = "force_supported";
    private static final String KEY_DEBUG_MODE = "debug_mode";

    private final SharedPreferences preferences;

    /**
     * The application context is used, so a kept checker never holds on to an activity.
     */
    public AudioSupportChecker(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static AudioSupportChecker getInstance(Context context) {
        // A new checker on each call; all of them read and write the same preferences file, so
        // each sees the others' writes.
        return new AudioSupportChecker(context);
    }

    public boolean isAdRemoved() {
        return preferences.getBoolean(KEY_AD_REMOVED, false);
    }

    public void setAdRemoved(boolean adRemoved) {
        // apply writes to disk in the background, but a read right after already returns the new
        // value.
        preferences.edit().putBoolean(KEY_AD_REMOVED, adRemoved).apply();
    }

    public boolean isSubscriptionActive() {
        return preferences.getBoolean(KEY_SUBSCRIPTION_ACTIVE, false);
    }

    public void setSubscriptionActive(boolean active) {
        preferences.edit().putBoolean(KEY_SUBSCRIPTION_ACTIVE, active).apply();
    }

    /**
     * Whether premium sounds may play: only the purchase state decides.
     */
    public boolean isSupported() {
        return isSubscriptionActive();
    }

    /**
     * Kept as a flag of its own; it unlocks nothing.
     */
    public void setForceSupported(boolean forceSupported) {
        preferences.edit().putBoolean(KEY_FORCE_SUPPORTED, forceSupported).apply();
    }

    /**
     * Kept as a flag of its own; it unlocks nothing.
     */
    public void setDebugMode(boolean debugMode) {
        preferences.edit().putBoolean(KEY_DEBUG_MODE, debugMode).apply();
    }
}
