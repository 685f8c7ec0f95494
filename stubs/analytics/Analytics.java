package analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service (Firebase Analytics behind the app's wrapper): it takes the
 * events the app logs and sends them nowhere.
 */
public class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name) {
    }

    public void logEventWithValue(String name, String value) {
    }

    public void logClick(String name) {
    }

    public void logInstallClick(String name) {
    }

    public void logPlay(String name) {
    }

    public void logScreen(String name) {
    }

    public void logShare() {
    }

    public void logRate() {
    }

    public void trackEvent() {
    }

    public void trackScreen(String name) {
    }
}
