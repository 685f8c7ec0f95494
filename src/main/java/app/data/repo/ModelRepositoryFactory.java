package app.data.repo;

import di.Factory;
import app.prefs.PreferenceStore;

/**
 * Builds a new ModelRepositoryImpl on every get call. No instance is cached here.
 */
public final class ModelRepositoryFactory implements Factory<ModelRepositoryImpl> {

    public final Factory<PreferenceStore> provider;

    public ModelRepositoryFactory(Factory<PreferenceStore> delegate) {
        provider = delegate;
    }

    public static ModelRepositoryFactory create(Factory<PreferenceStore> delegate) {
        return new ModelRepositoryFactory(delegate);
    }

    @Override
    public ModelRepositoryImpl get() {
        return newInstance(provider);
    }

    public static ModelRepositoryImpl newInstance(Factory<PreferenceStore> dataSource) {
        // The PreferenceStore is fetched from the provider on each call.
        return new ModelRepositoryImpl(dataSource.get());
    }
}
