/*
 * Asks AppUpdateService for update info on this app's package and launches the chosen pending
 * intent through an ActivityIntentSender. Both public start methods return false on a null
 * Activity. Otherwise they share startUpdateFlowInternal, which checks the info and options before
 * sending.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

public final class AppUpdateManagerImpl implements AppUpdateManager {
    public final AppUpdateService appUpdateService;
    public final Context context;

    public AppUpdateManagerImpl(AppUpdateService appUpdateService2, AppUpdateHelper appUpdateHelper, Context context2) {
        new Handler(Looper.getMainLooper());
        this.appUpdateService = appUpdateService2;
        this.context = context2;
    }

    @Override
    public final fb.d_2<AppUpdateInfo> getAppUpdateInfo() {
        // Uses the package name of the Context given at construction.
        return this.appUpdateService.requestUpdateInfo(this.context.getPackageName());
    }

    @Override
    public final boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions appUpdateOptions, int i) throws IntentSender.SendIntentException {
        if (activity == null) {
            return false;
        }
        return startUpdateFlowInternal(appUpdateInfo, new ActivityIntentSender(this, activity), appUpdateOptions, i);
    }

    @Override
    public final boolean startUpdateFlowForType(AppUpdateInfo appUpdateInfo, int i, Activity activity, int i2) throws IntentSender.SendIntentException {
        // Options built here have asset-pack deletion off, so only the normal intent for the type
        // can be launched.
        AppUpdateOptions forUpdateType = AppUpdateOptions.forUpdateType(i);
        if (activity == null) {
            return false;
        }
        return startUpdateFlowInternal(appUpdateInfo, new ActivityIntentSender(this, activity), forUpdateType, i2);
    }

    public final boolean startUpdateFlowInternal(AppUpdateInfo appUpdateInfo, va.a_2 intentSender, AppUpdateOptions appUpdateOptions, int requestCode) throws IntentSender.SendIntentException {
        // Returns false without sending when any argument is null, the info has no intent for the
        // options, or the info was already started.
        if (appUpdateInfo == null || intentSender == null || appUpdateOptions == null || !appUpdateInfo.isUpdateTypeAllowed(appUpdateOptions) || appUpdateInfo.getStarted()) {
            return false;
        }
        // Marked before sending, so if sending throws SendIntentException the same info still
        // counts as started, and a retry with it returns false.
        appUpdateInfo.markStarted();
        // getPendingIntent is non-null here, because isUpdateTypeAllowed just checked the same
        // options.
        intentSender.a(appUpdateInfo.getPendingIntent(appUpdateOptions).getIntentSender(), requestCode, null, 0, 0, 0, null);
        return true;
    }
}
