package app.di.providers;

import dagger.internal.Preconditions;
import contract.RelaxTabPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideRelaxTabPresenter. The order relax, delete relax, save
 * relax is preserved because all three are UseCase.
 */
public final class ProvideRelaxTabPresenterFactory {
  /**
   * Proxies {@link ProvidersModule#provideRelaxTabPresenter(UseCase, UseCase, UseCase)}.
   */
  public static RelaxTabPresenter proxyProvideRelaxTabPresenter(
      ProvidersModule instance,
      UseCase relaxUseCase,
      UseCase deleteRelaxUseCase,
      UseCase saveRelaxUseCase) {
    // Preconditions.checkNotNull throws a NullPointerException with the given message when the
    // module returns null, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideRelaxTabPresenter(relaxUseCase, deleteRelaxUseCase, saveRelaxUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
