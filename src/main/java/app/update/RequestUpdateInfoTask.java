/*
 * Task body that sends one update-info request. a() calls G5 on the object from the service's e(),
 * passing the service's package name, request parameters built for the target package, and an
 * InstallRequestCallback that reports into callback.
 */
package app.update;

import android.os.RemoteException;

import fb.o_2;

public final class RequestUpdateInfoTask extends ya.h_2 {
    public final AppUpdateService appUpdateService;
    public final o_2<AppUpdateInfo> callback;
    public final String packageName;

    public RequestUpdateInfoTask(AppUpdateService appUpdateService2, o_2 taskSource, String str, o_2<AppUpdateInfo> callback) {
        // taskSource goes to the superclass, while callback goes to the InstallRequestCallback.
        super(taskSource);
        this.appUpdateService = appUpdateService2;
        this.packageName = str;
        this.callback = callback;
    }

    @Override
    public final void a() {
        try {
            this.appUpdateService.service.e().G5(AppUpdateService.getPackageName(this.appUpdateService), AppUpdateService.createRequestParams(this.appUpdateService, this.packageName), new InstallRequestCallback(this.appUpdateService, this.callback, this.packageName));
        } catch (RemoteException e) {
            // A RemoteException from the call is logged with the package name and passed to
            // callback.d wrapped in a RuntimeException, the same source the success path reports
            // to.
            AppUpdateService.logger().c(e, "requestUpdateInfo(%s)", this.packageName);
            this.callback.d(new RuntimeException(e));
        }
    }
}
