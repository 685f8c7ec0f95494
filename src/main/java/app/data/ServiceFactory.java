package app.data;

import javax.inject.Provider;

import app.tip.TipRepositoryFactory;
import store.TipStore;

/**
 * Provider of the tips repository over the TipRepositoryModule that the factory builds.
 */
public final class ServiceFactory implements Provider<TipStore> {
    public final TipRepositoryFactory repositoryFactory;

    public ServiceFactory(TipRepositoryFactory repositoryFactory) {
        this.repositoryFactory = repositoryFactory;
    }

    public static ServiceFactory create(TipRepositoryFactory repositoryFactory) {
        return new ServiceFactory(repositoryFactory);
    }

    @Override
    public TipStore get() {
        return new TipStore(repositoryFactory.get().provideTipRepository());
    }
}
