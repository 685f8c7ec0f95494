/*
 * Supplies a new AppUpdateHelper on each zza call, built from the context. zza casts the context
 * provider, so it must be a ContextProvider.
 */
package app.update;

import android.content.Context;

import ya.k1_2;

public final class AppUpdateHelperProvider implements k1_2 {
    public final k1_2<Context> contextProvider;

    public AppUpdateHelperProvider(k1_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object zza() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        return new AppUpdateHelper(context);
    }
}
