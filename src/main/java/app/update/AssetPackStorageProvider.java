/*
 * Builds a new AssetPackStorage on each zza call from the context. It casts the context provider,
 * so that provider must be a ContextProvider.
 */
package app.update;

import android.content.Context;

import ya.k1_2;

public final class AssetPackStorageProvider implements k1_2 {
    public final k1_2<Context> contextProvider;

    public AssetPackStorageProvider(k1_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object zza() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        return new AssetPackStorage(context);
    }
}
