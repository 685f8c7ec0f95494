package app.data.repo;

import javax.inject.Provider;
import app.prefs.PreferenceStore;

/**
 * Builds a new ModelRepositoryImpl on every get call. No instance is cached here.
 */
public final class ModelRepositoryFactory implements Provider<ModelRepositoryImpl> {

    public final Provider<PreferenceStore> provider;

    public ModelRepositoryFactory(Provider<PreferenceStore> delegate) {
        provider = delegate;
    }

    public static ModelRepositoryFactory create(Provider<PreferenceStore> delegate) {
        return new ModelRepositoryFactory(delegate);
    }

    @Override
    public ModelRepositoryImpl get() {
        return newInstance(provider);
    }

    public static ModelRepositoryImpl newInstance(Provider<PreferenceStore> dataSource) {
        // The PreferenceStore is fetched from the provider on each call.
        return new ModelRepositoryImpl(dataSource.get());
    }
}
