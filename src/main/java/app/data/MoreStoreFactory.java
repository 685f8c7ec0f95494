package app.data;

import javax.inject.Provider;

import app.notify.NotifyFactory;
import store.MoreStore;

/**
 * Provider of the more-apps repository that NotifyFactory builds.
 */
public final class MoreStoreFactory implements Provider<MoreStore> {
    public final NotifyFactory module;

    public MoreStoreFactory(NotifyFactory module) {
        this.module = module;
    }

    public static MoreStoreFactory create(NotifyFactory module) {
        return new MoreStoreFactory(module);
    }

    @Override
    public MoreStore get() {
        return module.provideMoreStore();
    }
}
