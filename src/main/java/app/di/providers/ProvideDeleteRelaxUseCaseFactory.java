package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideDeleteRelaxUseCase. Each
 * argument is forwarded unchanged, with the subscribe scheduler first and the observe scheduler
 * second.
 */
public final class ProvideDeleteRelaxUseCaseFactory {
  /**
   * Proxies {@link ProvidersModule#provideDeleteRelaxUseCase(SubscribeScheduler, ObserveScheduler, DataRepository)}.
   */
  public static UseCase proxyProvideDeleteRelaxUseCase(
      ProvidersModule instance,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler,
      DataRepository repository) {
    // The module result goes through Preconditions.checkNotNull with the non-@Nullable message. Its return value,
    // not the raw module result, is handed back.
    return Preconditions.checkNotNull(
        instance.provideDeleteRelaxUseCase(subscribeScheduler, observeScheduler, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
