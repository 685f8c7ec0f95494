/*
 * A Provider that builds a new TipRepositoryModule on each get call. It resolves a Context and a
 * JsonSource from the providers it holds. Nothing is cached, so every call asks both providers
 * again and returns a fresh module. create only wraps the two providers, while newInstance builds
 * a module straight away.
 */
package app.tip;

import android.content.Context;

import data.JsonSource;

import javax.inject.Provider;

public final class TipRepositoryFactory implements Provider<TipRepositoryModule> {
    public final Provider<Context> contextProvider;

    public final Provider<JsonSource> sourceProvider;

    public TipRepositoryFactory(Provider<Context> contextProvider,
                                Provider<JsonSource> sourceProvider) {
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public TipRepositoryModule get() {
        return newInstance(contextProvider, sourceProvider);
    }

    public static TipRepositoryFactory create(Provider<Context> contextProvider,
                                              Provider<JsonSource> sourceProvider) {
        return new TipRepositoryFactory(contextProvider, sourceProvider);
    }

    public static TipRepositoryModule newInstance(Provider<Context> contextProvider,
                                                  Provider<JsonSource> sourceProvider) {
        // The context provider is asked first, then the source provider, both on every call.
        return new TipRepositoryModule(
                contextProvider.get(), sourceProvider.get());
    }
}
