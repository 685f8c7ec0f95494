/*
 * Holds one Activity, set when the holder is built, and returns it from the public field or from
 * getActivity.
 */
package app.di.providers;

import android.app.Activity;

public class ActivityHolder {

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
