/*
 * Each get call asks repositoryFactory for its module, takes that module's tip repository and
 * wraps it in a new TipStore, so this class reuses neither the module nor the store.
 */
package app.data;

import javax.inject.Provider;

import app.tip.TipRepositoryFactory;
import store.TipStore;

/**
 * Provider of the tips repository over the TipRepositoryModule that the factory builds.
 */
public final class TipStoreFactory implements Provider<TipStore> {
    public final TipRepositoryFactory repositoryFactory;

    public TipStoreFactory(TipRepositoryFactory repositoryFactory) {
        this.repositoryFactory = repositoryFactory;
    }

    public static TipStoreFactory create(TipRepositoryFactory repositoryFactory) {
        return new TipStoreFactory(repositoryFactory);
    }

    @Override
    public TipStore get() {
        return new TipStore(repositoryFactory.get().provideTipRepository());
    }
}
