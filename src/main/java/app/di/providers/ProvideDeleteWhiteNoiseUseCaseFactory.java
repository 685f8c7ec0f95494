package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideDeleteWhiteNoiseUseCase. The arguments are forwarded unchanged.
 */
public final class ProvideDeleteWhiteNoiseUseCaseFactory {
  /**
   * Proxies {@link ProvidersModule#provideDeleteWhiteNoiseUseCase(SubscribeScheduler, ObserveScheduler, DataRepository)}.
   */
  public static UseCase proxyProvideDeleteWhiteNoiseUseCase(
      ProvidersModule instance,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler,
      DataRepository repository) {
    // The module result is passed with the non-@Nullable message to Preconditions.checkNotNull, and that call's
    // return is handed back.
    return Preconditions.checkNotNull(
        instance.provideDeleteWhiteNoiseUseCase(subscribeScheduler, observeScheduler, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
