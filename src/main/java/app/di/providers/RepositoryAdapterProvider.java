package app.di.providers;

import app.common.SchedulerProvider;
import app.executor.ObserveScheduler;

/**
 * Provider that supplies the ObserveScheduler from a SchedulerProvider via
 * AppModule.provideRepositoryAdapter. The repository name does not match the bound type.
 */
public final class RepositoryAdapterProvider implements pf.a_2 {
  public final AppModule module;

  public final pf.a_2<SchedulerProvider> schedulerProvider;

  public RepositoryAdapterProvider(AppModule module,
      pf.a_2<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ObserveScheduler get() {
    // Delegates to the static path, so get() behaves the same as calling provide directly.
    return provide(module, schedulerProvider);
  }

  public static RepositoryAdapterProvider create(
      AppModule module, pf.a_2<SchedulerProvider> schedulerProvider) {
    return new RepositoryAdapterProvider(module, schedulerProvider);
  }

  public static ObserveScheduler provide(AppModule instance,
      pf.a_2<SchedulerProvider> schedulerProvider) {
    // The SchedulerProvider is resolved on every call. Whether it is shared depends on how
    // schedulerProvider is scoped.
    return adaptRepository(instance, schedulerProvider.get());
  }

  public static ObserveScheduler adaptRepository(AppModule instance, SchedulerProvider schedulerProvider) {
    return of.b_2.c(
        instance.provideRepositoryAdapter(schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
