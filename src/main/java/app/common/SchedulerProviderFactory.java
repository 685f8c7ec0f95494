/*
 * Supplies SchedulerProvider objects for injection: get and createProvider each build a new
 * instance, while INSTANCE holds the one shared factory that getInstance returns.
 */
package app.common;

import javax.inject.Provider;

/**
 * Factory that creates {@link SchedulerProvider} instances.
 */
public final class SchedulerProviderFactory implements Provider<SchedulerProvider> {
    public static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();

    public static SchedulerProviderFactory getInstance() {
        return INSTANCE;
    }

    public static SchedulerProvider createProvider() {
        return new SchedulerProvider();
    }

    @Override
    public SchedulerProvider get() {
        return createProvider();
    }
}
