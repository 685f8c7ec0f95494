/*
 * Builds a new AppUpdateService on each zza call from the context and the asset-pack storage
 * provider. zza casts the context provider, so it must be a ContextProvider or a
 * ClassCastException follows.
 */
package app.update;

import android.content.Context;

import ya.k1_2;

public final class AppUpdateServiceProvider implements k1_2 {
    public final k1_2<Context> contextProvider;
    public final k1_2<AssetPackStorage> assetPackStorageProvider;

    public AppUpdateServiceProvider(k1_2<Context> contextProvider, k1_2<AssetPackStorage> assetPackStorageProvider) {
        this.contextProvider = contextProvider;
        this.assetPackStorageProvider = assetPackStorageProvider;
    }

    @Override
    public final Object zza() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        AssetPackStorage assetPackStorage = this.assetPackStorageProvider.zza();
        return new AppUpdateService(context, assetPackStorage);
    }
}
