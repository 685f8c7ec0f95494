/*
 * Resolves a SchedulerProvider on each get() and returns it as the ObserveScheduler through the
 * module, rejecting null. The static provide and adaptObserveScheduler methods let callers take
 * the same path from a Provider or from an already resolved SchedulerProvider.
 */
package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.common.SchedulerProvider;
import app.executor.ObserveScheduler;

/**
 * Provider that supplies the ObserveScheduler from a SchedulerProvider via
 * AppModule.provideObserveScheduler.
 */
public final class ObserveSchedulerProvider implements Provider<ObserveScheduler> {
  public final AppModule module;

  /**
   * Despite its name, this holds the upstream Provider of SchedulerProvider objects. The object it
   * returns becomes the ObserveScheduler itself.
   */
  public final Provider<SchedulerProvider> schedulerProvider;

  public ObserveSchedulerProvider(AppModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ObserveScheduler get() {
    return provide(module, schedulerProvider);
  }

  public static ObserveSchedulerProvider create(
      AppModule module, Provider<SchedulerProvider> schedulerProvider) {
    return new ObserveSchedulerProvider(module, schedulerProvider);
  }

  public static ObserveScheduler provide(AppModule instance,
      Provider<SchedulerProvider> schedulerProvider) {
    // The SchedulerProvider is fetched first, so an upstream failure surfaces before the module is
    // called.
    return adaptObserveScheduler(instance, schedulerProvider.get());
  }

  public static ObserveScheduler adaptObserveScheduler(AppModule instance, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.provideObserveScheduler(schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
