package app.di.providers;

import dagger.internal.Preconditions;
import contract.HomeScreenPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideAudioPlayer. The six UseCase parameters share one type,
 * so their order is the only thing that tells them apart.
 */
public final class ProvideAudioPlayerFactory {
  /**
   * Proxies {@link ProvidersModule#provideAudioPlayer(UseCase, UseCase, UseCase, UseCase, UseCase, UseCase)}.
   */
  public static HomeScreenPresenter proxyProvideAudioPlayer(
      ProvidersModule instance,
      UseCase recordUseCase,
      UseCase moreUseCase,
      UseCase colorUseCase,
      UseCase settingQueryUseCase,
      UseCase settingUseCase,
      UseCase tipUseCase) {
    // Forwards the arguments in the order received. Reordering would compile but miswire them.
    return Preconditions.checkNotNull(
        instance.provideAudioPlayer(recordUseCase, moreUseCase, colorUseCase, settingQueryUseCase,
            settingUseCase, tipUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
