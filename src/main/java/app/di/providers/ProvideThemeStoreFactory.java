package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideThemeStore. Each
 * argument is forwarded unchanged, with the subscribe scheduler first and the observe scheduler
 * second.
 */
public final class ProvideThemeStoreFactory {
  /**
   * Proxies {@link ProvidersModule#provideThemeStore(SubscribeScheduler, ObserveScheduler, DataRepository)}.
   */
  public static UseCase proxyProvideThemeStore(
      ProvidersModule instance,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler,
      DataRepository repository) {
    // The module result goes through Preconditions.checkNotNull with the non-@Nullable message. Its return value,
    // not the raw module result, is handed back.
    return Preconditions.checkNotNull(
        instance.provideThemeStore(subscribeScheduler, observeScheduler, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
