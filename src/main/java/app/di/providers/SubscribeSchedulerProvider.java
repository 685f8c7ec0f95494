package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.executor.ThreadPoolTaskExecutor;
import app.executor.SubscribeScheduler;

/**
 * Provider that supplies the SubscribeScheduler from a ThreadPoolTaskExecutor via
 * AppModule.provideSubscribeScheduler. It mirrors ObserveSchedulerProvider, which supplies the
 * observe side.
 */
public final class SubscribeSchedulerProvider implements Provider<SubscribeScheduler> {
  public final AppModule module;

  /**
   * This is held as a Provider rather than an executor, so each get() asks it afresh; see provide.
   */
  public final Provider<ThreadPoolTaskExecutor> schedulerProvider;

  public SubscribeSchedulerProvider(AppModule module,
      Provider<ThreadPoolTaskExecutor> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SubscribeScheduler get() {
    // Delegates to the static path, so get() and provide stay identical.
    return provide(module, schedulerProvider);
  }

  /**
   * Does the same as the constructor. Nothing is cached, so each call yields a new provider.
   */
  public static SubscribeSchedulerProvider create(
      AppModule module, Provider<ThreadPoolTaskExecutor> schedulerProvider) {
    return new SubscribeSchedulerProvider(module, schedulerProvider);
  }

  public static SubscribeScheduler provide(AppModule instance, Provider<ThreadPoolTaskExecutor> schedulerProvider) {
    // The ThreadPoolTaskExecutor is resolved on each call. Any sharing comes from schedulerProvider's scope.
    return adaptSubscribeScheduler(instance, schedulerProvider.get());
  }

  /**
   * Adapts a resolved ThreadPoolTaskExecutor through the module.
   */
  public static SubscribeScheduler adaptSubscribeScheduler(AppModule instance, ThreadPoolTaskExecutor scheduler) {
    // A null scheduler from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideSubscribeScheduler(scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
