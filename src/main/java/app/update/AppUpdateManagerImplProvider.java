/*
 * Builds a new AppUpdateManagerImpl on each zza call from the service and helper providers and the
 * context. The context provider must be a ContextProvider because of the cast.
 */
package app.update;

import android.content.Context;

import ya.k1_2;

public final class AppUpdateManagerImplProvider implements k1_2 {
    public final k1_2<AppUpdateHelper> loggerProvider;
    public final k1_2<Context> contextProvider;
    public final k1_2<AppUpdateService> serviceProvider;

    public AppUpdateManagerImplProvider(k1_2<AppUpdateService> serviceProvider, k1_2<AppUpdateHelper> loggerProvider, k1_2<Context> contextProvider) {
        this.serviceProvider = serviceProvider;
        this.loggerProvider = loggerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object zza() {
        // Service and helper come from their providers' zza, so whether they are shared depends on
        // how the component wrapped those providers.
        AppUpdateService appUpdateService = this.serviceProvider.zza();
        AppUpdateHelper appUpdateHelper = this.loggerProvider.zza();
        Context context = ((ContextProvider) this.contextProvider).getContext();
        return new AppUpdateManagerImpl(appUpdateService, appUpdateHelper, context);
    }
}
