/*
 * Each get call hands off to the module's provideMoreStore, which builds a new MoreStore from its
 * four providers. Nothing is cached here, so reuse depends on any wrapping provider.
 */
package app.data;

import javax.inject.Provider;

import app.notify.MoreStoreModule;
import store.MoreStore;

/**
 * Provider of the more-apps repository that MoreStoreModule builds.
 */
public final class MoreStoreFactory implements Provider<MoreStore> {
    public final MoreStoreModule module;

    public MoreStoreFactory(MoreStoreModule module) {
        this.module = module;
    }

    public static MoreStoreFactory create(MoreStoreModule module) {
        return new MoreStoreFactory(module);
    }

    @Override
    public MoreStore get() {
        return module.provideMoreStore();
    }
}
