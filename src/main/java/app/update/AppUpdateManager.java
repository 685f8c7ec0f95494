/*
 * Contract for update checks and launches: fetch an AppUpdateInfo, then start a flow from it with
 * full options or with an update type alone, plus a request code for the Activity result.
 */
package app.update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions appUpdateOptions, int requestCode) throws IntentSender.SendIntentException;

    boolean startUpdateFlowForType(AppUpdateInfo appUpdateInfo, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException;
}
