package app.di.providers;

import dagger.internal.Preconditions;
import contract.WhiteNoiseTabPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideWhiteNoisePresenter. The five UseCase arguments are
 * forwarded in the same order they are received.
 */
public final class ProvideWhiteNoisePresenterFactory {
  /**
   * Proxies {@link ProvidersModule#provideWhiteNoisePresenter(UseCase, UseCase, UseCase, UseCase, UseCase)}.
   */
  public static WhiteNoiseTabPresenter proxyProvideWhiteNoisePresenter(
      ProvidersModule instance,
      UseCase relaxUseCase,
      UseCase whiteNoiseUseCase,
      UseCase updateUseCase,
      UseCase settingUseCase,
      UseCase removeUseCase) {
    // Argument order matters because all five parameters share one type. A swap here would compile
    // but wire the wrong use case.
    return Preconditions.checkNotNull(
        instance.provideWhiteNoisePresenter(relaxUseCase, whiteNoiseUseCase, updateUseCase,
            settingUseCase, removeUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
