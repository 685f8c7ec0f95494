/*
 * Exposes the manager implementation as the component's AppUpdateManager. zza takes the
 * implementation from its provider, passes it to j1_2.a and returns that same object.
 */
package app.update;

import ya.j1_2;
import ya.k1_2;

public final class AppUpdateManagerProvider implements k1_2 {
    public final k1_2<AppUpdateManagerImpl> managerImplProvider;

    public AppUpdateManagerProvider(k1_2<AppUpdateManagerImpl> managerImplProvider) {
        this.managerImplProvider = managerImplProvider;
    }

    @Override
    public final Object zza() {
        AppUpdateManagerImpl appUpdateManagerImpl = this.managerImplProvider.zza();
        j1_2.a(appUpdateManagerImpl);
        return appUpdateManagerImpl;
    }
}
