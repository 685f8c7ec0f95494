package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.TipRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideTipUseCase. Unlike its neighbours it takes a
 * TipRepository, not a DataRepository, so it depends on the TipStore binding.
 */
public final class ProvideTipUseCaseFactory {
  /**
   * Proxies {@link ProvidersModule#provideTipUseCase(SubscribeScheduler, ObserveScheduler, TipRepository)}.
   */
  public static UseCase proxyProvideTipUseCase(
      ProvidersModule instance,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler,
      TipRepository tipRepository) {
    // The module result is passed with the non-@Nullable message to Preconditions.checkNotNull, and that call's
    // return is handed back.
    return Preconditions.checkNotNull(
        instance.provideTipUseCase(subscribeScheduler, observeScheduler, tipRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
