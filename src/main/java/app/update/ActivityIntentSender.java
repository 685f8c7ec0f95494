/*
 * Adapts an Activity to the va.a_2 interface, so a pending intent's IntentSender is launched from
 * that Activity and its result comes back to that Activity's onActivityResult.
 */
package app.update;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public final class ActivityIntentSender implements va.a_2 {
    public final Activity activity;

    public ActivityIntentSender(AppUpdateManagerImpl appUpdateManagerImpl, Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void a(IntentSender intentSender, int i, Intent intent, int i2, int i3, int i4, Bundle bundle) throws IntentSender.SendIntentException {
        // Arguments pass straight through in the platform's order: sender, request code, fill-in
        // intent, flags mask, flags values, extra flags and options.
        this.activity.startIntentSenderForResult(intentSender, i, intent, i2, i3, i4, bundle);
    }
}
