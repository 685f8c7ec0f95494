package app.data;

import javax.inject.Provider;

import app.notify.NotifyFactory;
import store.MoreStore;

/**
 * Provider of the more-apps repository that NotifyFactory builds.
 */
public final class TimerFactory implements Provider<MoreStore> {
    public final NotifyFactory module;

    public TimerFactory(NotifyFactory module) {
        this.module = module;
    }

    public static TimerFactory create(NotifyFactory module) {
        return new TimerFactory(module);
    }

    @Override
    public MoreStore get() {
        return module.provideMoreStore();
    }
}
