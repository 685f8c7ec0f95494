/*
 * Holds four upstream providers and builds a MoreStore from them on demand. Nothing is resolved at
 * construction. Each provideMoreStore call looks up all four dependencies again, so their reuse
 * depends on each provider's own scope.
 */
package app.notify;

import android.content.Context;

import javax.inject.Provider;

import app.data.repo.ModelRepository;
import app.moreapps.MoreAppsProvider;
import app.prefs.PreferenceStore;
import store.MoreStore;

/**
 * Provides the more-apps repository over the database, the remote list and the preference store.
 */
public final class MoreStoreModule {
    public final Provider<Context> contextProvider;
    public final Provider<ModelRepository> repositoryProvider;
    public final Provider<MoreAppsProvider> moreAppsProvider;
    public final Provider<PreferenceStore> preferenceProvider;

    public MoreStoreModule(Provider<Context> contextProvider, Provider<ModelRepository> repositoryProvider,
                           Provider<MoreAppsProvider> moreAppsProvider, Provider<PreferenceStore> preferenceProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.moreAppsProvider = moreAppsProvider;
        this.preferenceProvider = preferenceProvider;
    }

    /**
     * Equivalent to the constructor; the providers are stored, not called.
     */
    public static MoreStoreModule create(Provider<Context> contextProvider, Provider<ModelRepository> repositoryProvider,
                                         Provider<MoreAppsProvider> moreAppsProvider, Provider<PreferenceStore> preferenceProvider) {
        return new MoreStoreModule(contextProvider, repositoryProvider, moreAppsProvider, preferenceProvider);
    }

    public MoreStore provideMoreStore() {
        // Resolves the context, database, remote list and preferences in that order and builds a
        // new store on each call. If any lookup throws, no store is made.
        return new MoreStore(contextProvider.get(), repositoryProvider.get(), moreAppsProvider.get(),
                preferenceProvider.get());
    }
}
