package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideFileCache.
 */
public final class ProvideFileCacheFactory {
  /**
   * Proxies {@link ProvidersModule#provideFileCache(SubscribeScheduler, ObserveScheduler, DataRepository)}.
   */
  public static UseCase proxyProvideFileCache(
      ProvidersModule instance,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler,
      DataRepository repository) {
    // The module's result and the non-@Nullable message are passed together to
    // Preconditions.checkNotNull. Whatever that call returns is what callers get.
    return Preconditions.checkNotNull(
        instance.provideFileCache(subscribeScheduler, observeScheduler, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
