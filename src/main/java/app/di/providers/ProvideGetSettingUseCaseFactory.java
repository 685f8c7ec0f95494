package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideGetSettingUseCase. The scheduler
 * order is subscribe first, then observe.
 */
public final class ProvideGetSettingUseCaseFactory {
  /**
   * Proxies {@link ProvidersModule#provideGetSettingUseCase(SubscribeScheduler, ObserveScheduler, DataRepository)}.
   */
  public static UseCase proxyProvideGetSettingUseCase(
      ProvidersModule instance,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler,
      DataRepository repository) {
    // The module result is passed with the non-@Nullable message to Preconditions.checkNotNull, and that call's
    // return is handed back.
    return Preconditions.checkNotNull(
        instance.provideGetSettingUseCase(subscribeScheduler, observeScheduler, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
