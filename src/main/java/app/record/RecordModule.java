package app.record;

import android.content.Context;

import javax.inject.Provider;

import session.AssetJsonSource;

/**
 * Provider of the asset reader that the tips repository reads from.
 */
public final class RecordModule implements Provider<AssetJsonSource> {
    public final Provider<Context> contextProvider;

    public RecordModule(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static RecordModule create(Provider<Context> contextProvider) {
        return new RecordModule(contextProvider);
    }

    @Override
    public AssetJsonSource get() {
        return new AssetJsonSource(contextProvider.get());
    }
}
