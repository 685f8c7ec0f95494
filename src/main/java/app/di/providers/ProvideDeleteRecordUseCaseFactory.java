package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideDeleteRecordUseCase. The scheduler order
 * is subscribe first, then observe.
 */
public final class ProvideDeleteRecordUseCaseFactory {
  /**
   * Proxies {@link ProvidersModule#provideDeleteRecordUseCase(SubscribeScheduler, ObserveScheduler, DataRepository)}.
   */
  public static UseCase proxyProvideDeleteRecordUseCase(
      ProvidersModule instance,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler,
      DataRepository repository) {
    // The module result is passed with the non-@Nullable message to Preconditions.checkNotNull, and that call's
    // return is handed back.
    return Preconditions.checkNotNull(
        instance.provideDeleteRecordUseCase(subscribeScheduler, observeScheduler, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
