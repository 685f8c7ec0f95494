/*
 * Base callback for update-service replies. Each hook first calls s() on the service's service
 * field, then logs which hook fired. Subclasses override a hook, call super, and report through
 * taskCompletionSource.
 */
package app.update;

import android.os.Bundle;

import fb.o_2;

import ya.x1_2;

public class AppUpdateCallback<T> extends x1_2 {
    public final AppUpdateService appUpdateService;
    public final ya.g_2 logger;
    /**
     * Shared with subclasses, which report the outcome of a request through it; this class only
     * stores it.
     */
    public final o_2<T> taskCompletionSource;

    public AppUpdateCallback(AppUpdateService appUpdateService2, ya.g_2 logger, o_2 taskCompletionSource) {
        this.appUpdateService = appUpdateService2;
        this.logger = logger;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void d0(Bundle bundle) {
        this.appUpdateService.service.s();
        this.logger.d("onRequestInfo");
    }

    @Override
    public void i0(Bundle bundle) {
        this.appUpdateService.service.s();
        this.logger.d("onCompleteUpdate");
    }
}
