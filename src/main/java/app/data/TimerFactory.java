package app.data;

import javax.inject.Provider;

import app.notify.MoreStoreModule;
import store.MoreStore;

/**
 * Provider of the more-apps repository that MoreStoreModule builds.
 */
public final class TimerFactory implements Provider<MoreStore> {
    public final MoreStoreModule module;

    public TimerFactory(MoreStoreModule module) {
        this.module = module;
    }

    public static TimerFactory create(MoreStoreModule module) {
        return new TimerFactory(module);
    }

    @Override
    public MoreStore get() {
        return module.provideMoreStore();
    }
}
