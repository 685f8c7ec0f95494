package app.di.providers;

import dagger.internal.Preconditions;
import contract.RelaxTabPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideMediaSession. The order relax, delete relax, save
 * relax is preserved because all three are UseCase.
 */
public final class ProvideMediaSessionFactory {
  /**
   * Proxies {@link ProvidersModule#provideMediaSession(UseCase, UseCase, UseCase)}.
   */
  public static RelaxTabPresenter proxyProvideMediaSession(
      ProvidersModule instance,
      UseCase relaxUseCase,
      UseCase deleteRelaxUseCase,
      UseCase saveRelaxUseCase) {
    return Preconditions.checkNotNull(
        instance.provideMediaSession(relaxUseCase, deleteRelaxUseCase, saveRelaxUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
