/*
 * Reads the Context from the AppModule. getContext and zza run the same steps; the typed
 * getContext serves the other providers that cast to this class.
 */
package app.update;

import android.content.Context;

import ya.j1_2;
import ya.k1_2;

public final class ContextProvider implements k1_2 {
    public final AppModule module;

    public ContextProvider(AppModule appModule) {
        this.module = appModule;
    }

    public final Context getContext() {
        Context context = this.module.getContext();
        j1_2.a(context);
        return context;
    }

    @Override
    public final Object zza() {
        Context context = this.module.getContext();
        j1_2.a(context);
        return context;
    }
}
