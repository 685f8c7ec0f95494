package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideSaveRecordUseCase.
 */
public final class ProvideSaveRecordUseCaseFactory {
  /**
   * Proxies {@link ProvidersModule#provideSaveRecordUseCase(SubscribeScheduler, ObserveScheduler, DataRepository)}.
   */
  public static UseCase proxyProvideSaveRecordUseCase(
      ProvidersModule instance,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler,
      DataRepository repository) {
    // The module's result and the non-@Nullable message are passed together to
    // Preconditions.checkNotNull. Whatever that call returns is what callers get.
    return Preconditions.checkNotNull(
        instance.provideSaveRecordUseCase(subscribeScheduler, observeScheduler, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
