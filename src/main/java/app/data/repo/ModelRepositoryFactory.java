/*
 * Builds ModelRepositoryImpl instances for dependency injection. Each get call resolves a
 * PreferenceStore from the supplied provider and creates a new repository rather than sharing one.
 */
package app.data.repo;

import javax.inject.Provider;
import app.prefs.PreferenceStore;

public final class ModelRepositoryFactory implements Provider<ModelRepositoryImpl> {

    public final Provider<PreferenceStore> preferenceStoreProvider;

    public ModelRepositoryFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static ModelRepositoryFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
        return new ModelRepositoryFactory(preferenceStoreProvider);
    }

    @Override
    public ModelRepositoryImpl get() {
        return newInstance(preferenceStoreProvider);
    }

    /**
     * Calls the provider's get once for each new repository.
     */
    public static ModelRepositoryImpl newInstance(Provider<PreferenceStore> preferenceStoreProvider) {
        return new ModelRepositoryImpl(preferenceStoreProvider.get());
    }
}
