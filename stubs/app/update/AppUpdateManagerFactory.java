package app.update;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the Play in-app update factory: there is no store here, so its manager always
 * reports that no update is available (availability 1, no update intents) and starts no flow.
 */
public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        String packageName = context.getPackageName();
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                // This stub always reports no update, unlike Play's manager, which asks the store.
                return Tasks.forResult(AppUpdateInfo.create(packageName, 0, 1, 0, null, 0, 0L, 0L,
                        0L, 0L, null, null, null, null));
            }

            @Override
            public boolean startUpdateFlow(AppUpdateInfo info, Activity activity,
                                           AppUpdateOptions options, int requestCode) {
                return false;
            }

            @Override
            public boolean startUpdateFlowForType(AppUpdateInfo info, int updateType,
                                                  Activity activity, int requestCode) {
                return false;
            }
        };
    }
}
