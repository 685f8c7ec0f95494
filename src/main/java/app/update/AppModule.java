/*
 * Holds the Context that ContextProvider reads for the update component's providers.
 */
package app.update;

import android.content.Context;

public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }
}
