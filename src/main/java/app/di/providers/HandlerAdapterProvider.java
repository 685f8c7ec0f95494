package app.di.providers;

import schedulers.Scheduler;
import app.executor.SubscribeScheduler;

/**
 * Provider that supplies the SubscribeScheduler from a Scheduler via
 * AppModule.provideHandlerAdapter. It mirrors RepositoryAdapterProvider, which supplies the
 * observe side.
 */
public final class HandlerAdapterProvider implements pf.a_2 {
  public final AppModule module;

  public final pf.a_2<Scheduler> schedulerProvider;

  public HandlerAdapterProvider(AppModule module,
      pf.a_2<Scheduler> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SubscribeScheduler get() {
    // Delegates to the static path, so get() and provide stay identical.
    return provide(module, schedulerProvider);
  }

  public static HandlerAdapterProvider create(
      AppModule module, pf.a_2<Scheduler> schedulerProvider) {
    return new HandlerAdapterProvider(module, schedulerProvider);
  }

  public static SubscribeScheduler provide(AppModule instance, pf.a_2<Scheduler> schedulerProvider) {
    // The Scheduler is resolved on each call. Any sharing comes from schedulerProvider's scope.
    return adaptHandler(instance, schedulerProvider.get());
  }

  /**
   * Adapts a resolved Scheduler through the module and of.b_2.c.
   */
  public static SubscribeScheduler adaptHandler(AppModule instance, Scheduler scheduler) {
    return of.b_2.c(
        instance.provideHandlerAdapter(scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
