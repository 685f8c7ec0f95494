/*
 * Each get call resolves a Context and builds a new AssetJsonSource from it. Nothing is cached
 * here, so each caller gets its own reader unless a wrapping provider reuses one.
 */
package app.record;

import android.content.Context;

import javax.inject.Provider;

import session.AssetJsonSource;

/**
 * Provider of the asset reader that the tips repository reads from.
 */
public final class SessionFactory implements Provider<AssetJsonSource> {
    public final Provider<Context> contextProvider;

    public SessionFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SessionFactory create(Provider<Context> contextProvider) {
        return new SessionFactory(contextProvider);
    }

    @Override
    public AssetJsonSource get() {
        return new AssetJsonSource(contextProvider.get());
    }
}
