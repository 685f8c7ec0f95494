package app.player;

import android.content.Context;

import javax.inject.Provider;

import app.data.repo.ModelRepository;
import app.prefs.PreferenceStore;
import store.DataStore;

/**
 * Provides the app's data repository over the database and the preference store.
 */
public final class PlayerModule {
    public final Provider<Context> contextProvider;
    public final Provider<ModelRepository> repositoryProvider;
    public final Provider<PreferenceStore> preferenceProvider;

    public PlayerModule(Provider<Context> contextProvider, Provider<ModelRepository> repositoryProvider,
                        Provider<PreferenceStore> preferenceProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static PlayerModule create(Provider<Context> contextProvider, Provider<ModelRepository> repositoryProvider,
                                      Provider<PreferenceStore> preferenceProvider) {
        return new PlayerModule(contextProvider, repositoryProvider, preferenceProvider);
    }

    public DataStore provideDataStore() {
        return new DataStore(contextProvider.get(), repositoryProvider.get(), preferenceProvider.get());
    }
}
