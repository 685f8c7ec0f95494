package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideBackupStore, despite the Storage name. The scheduler
 * order is subscribe first, then observe.
 */
public final class ProvideStorageFactory {
  /**
   * Proxies {@link ProvidersModule#provideBackupStore(SubscribeScheduler, ObserveScheduler, DataRepository)}.
   */
  public static UseCase proxyProvideStorage(
      ProvidersModule instance,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler,
      DataRepository repository) {
    // The module result is passed with the non-@Nullable message to of.b_2.c, and that call's
    // return is handed back.
    return Preconditions.checkNotNull(
        instance.provideBackupStore(subscribeScheduler, observeScheduler, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
