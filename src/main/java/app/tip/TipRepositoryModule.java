/*
 * Holds a JsonSource and wraps it in a new TipRepository on each provideTipRepository call.
 */
package app.tip;

import android.content.Context;

import data.JsonSource;

public class TipRepositoryModule {

    public final JsonSource source;

    public TipRepositoryModule(Context context, JsonSource source) {
        this.source = source;
    }

    public TipDataSource provideTipRepository() {
        return new TipRepository(source);
    }
}
