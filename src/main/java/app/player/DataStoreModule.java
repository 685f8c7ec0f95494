/*
 * Keeps three upstream providers and builds a DataStore from them only when provideDataStore is
 * called. Construction resolves nothing, and each call makes a new store.
 */
package app.player;

import android.content.Context;

import javax.inject.Provider;

import app.data.repo.ModelRepository;
import app.prefs.PreferenceStore;
import store.DataStore;

/**
 * Provides the app's data repository over the database and the preference store.
 */
public final class DataStoreModule {
    public final Provider<Context> contextProvider;
    public final Provider<ModelRepository> repositoryProvider;
    public final Provider<PreferenceStore> preferenceProvider;

    public DataStoreModule(Provider<Context> contextProvider, Provider<ModelRepository> repositoryProvider,
                           Provider<PreferenceStore> preferenceProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferenceProvider = preferenceProvider;
    }

    /**
     * Equivalent to the constructor; the providers are stored uncalled.
     */
    public static DataStoreModule create(Provider<Context> contextProvider, Provider<ModelRepository> repositoryProvider,
                                         Provider<PreferenceStore> preferenceProvider) {
        return new DataStoreModule(contextProvider, repositoryProvider, preferenceProvider);
    }

    public DataStore provideDataStore() {
        // Resolves the context, database and preferences in argument order. A failing lookup stops
        // the build before the constructor runs.
        return new DataStore(contextProvider.get(), repositoryProvider.get(), preferenceProvider.get());
    }
}
