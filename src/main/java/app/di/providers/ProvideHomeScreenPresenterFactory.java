package app.di.providers;

import dagger.internal.Preconditions;
import contract.HomeScreenPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideHomeScreenPresenter. The six UseCase parameters share one type,
 * so their order is the only thing that tells them apart.
 */
public final class ProvideHomeScreenPresenterFactory {
  /**
   * Proxies {@link ProvidersModule#provideHomeScreenPresenter(UseCase, UseCase, UseCase, UseCase, UseCase, UseCase)}.
   */
  public static HomeScreenPresenter proxyProvideHomeScreenPresenter(
      ProvidersModule instance,
      UseCase recordUseCase,
      UseCase moreUseCase,
      UseCase colorUseCase,
      UseCase settingQueryUseCase,
      UseCase settingUseCase,
      UseCase tipUseCase) {
    // Forwards the arguments in the order received. Reordering would compile but miswire them.
    return Preconditions.checkNotNull(
        instance.provideHomeScreenPresenter(recordUseCase, moreUseCase, colorUseCase, settingQueryUseCase,
            settingUseCase, tipUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
