/*
 * Wires the update objects together. The context feeds asset-pack storage and a helper; storage
 * and context feed the service; service, helper and context feed the manager implementation.
 * getAppUpdateManager returns that implementation through the manager provider.
 */
package app.update;

import android.content.Context;

import ya.i1_2;
import ya.k1_2;

public final class AppUpdateComponent {
    public final k1_2<Context> contextProvider;
    public final k1_2<AssetPackStorage> assetPackStorageProvider;
    public final k1_2<AppUpdateService> serviceProvider;
    public final k1_2<AppUpdateHelper> loggerProvider;
    public final k1_2<AppUpdateManagerImpl> managerImplProvider;
    public final k1_2<AppUpdateManager> managerProvider;

    public AppUpdateComponent(AppModule module, AppUpdateComponentAccess access) {
        // Built first and left unwrapped, because every later provider takes it and casts it to
        // ContextProvider.
        this.contextProvider = new ContextProvider(module);
        // Each provider is created after the ones it takes, so this order must follow the
        // dependency chain.
        this.assetPackStorageProvider = i1_2.b(new AssetPackStorageProvider(this.contextProvider));
        this.serviceProvider = i1_2.b(new AppUpdateServiceProvider(this.contextProvider, this.assetPackStorageProvider));
        this.loggerProvider = i1_2.b(new AppUpdateHelperProvider(this.contextProvider));
        this.managerImplProvider = i1_2.b(new AppUpdateManagerImplProvider(this.serviceProvider, this.loggerProvider, this.contextProvider));
        this.managerProvider = i1_2.b(new AppUpdateManagerProvider(this.managerImplProvider));
    }

    public final AppUpdateManager getAppUpdateManager() {
        // The manager provider's zza yields the implementation built from the chain above.
        return this.managerProvider.zza();
    }

}
