package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideDeleteColorUseCase. The scheduler order is subscribe first,
 * then observe, with arguments forwarded unchanged.
 */
public final class ProvideDeleteColorUseCaseFactory {
  /**
   * Proxies {@link ProvidersModule#provideDeleteColorUseCase(SubscribeScheduler, ObserveScheduler, DataRepository)}.
   */
  public static UseCase proxyProvideDeleteColorUseCase(
      ProvidersModule instance,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler,
      DataRepository repository) {
    // The module result is passed with the non-@Nullable message to Preconditions.checkNotNull, and that call's
    // return is handed back.
    return Preconditions.checkNotNull(
        instance.provideDeleteColorUseCase(subscribeScheduler, observeScheduler, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
