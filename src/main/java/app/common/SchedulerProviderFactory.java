package app.common;

import pf.a_2;

/**
 * Factory that creates {@link SchedulerProvider} instances.
 */
public final class SchedulerProviderFactory implements a_2 {
    /**
     * Shared instance; the factory keeps no state, so one is enough.
     */
    public static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();

    public static SchedulerProviderFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a new provider on every call; nothing is cached.
     */
    public static SchedulerProvider createProvider() {
        return new SchedulerProvider();
    }

    @Override
    public SchedulerProvider get() {
        return createProvider();
    }
}
