/*
 * Handles the reply to an update-info request. A nonzero error code in the Bundle goes to the
 * completion source's d as an InstallException. Otherwise an AppUpdateInfo built from the Bundle
 * and the package name goes to its e.
 */
package app.update;

import android.os.Bundle;

import com.google.android.play.core.install.InstallException;

import fb.o_2;

public final class InstallRequestCallback extends AppUpdateCallback<AppUpdateInfo> {
    public final AppUpdateService appUpdateService2;
    public final String packageName;

    public InstallRequestCallback(AppUpdateService appUpdateService, o_2 taskCompletionSource, String str) {
        super(appUpdateService, new ya.g_2("OnRequestInstallCallback"), taskCompletionSource);
        this.appUpdateService2 = appUpdateService;
        this.packageName = str;
    }

    @Override
    public final void d0(Bundle bundle) {
        // Super runs first, so the base hook's service call and log happen before the result is
        // reported.
        super.d0(bundle);
        if (AppUpdateService.errorCode(bundle) != 0) {
            this.taskCompletionSource.d(new InstallException(AppUpdateService.errorCode(bundle)));
            return;
        }
        this.taskCompletionSource.e(AppUpdateService.createAppUpdateInfo(this.appUpdateService2, bundle, this.packageName));
    }
}
