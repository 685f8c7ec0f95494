package app.di.providers;

import dagger.internal.Preconditions;
import contracts.ListTipPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideFavoriteStore. Its single argument is a use case, not a
 * DataRepository.
 */
public final class ProvideFavoriteStoreFactory {
  /**
   * Proxies {@link ProvidersModule#provideFavoriteStore(UseCase)}.
   */
  public static ListTipPresenter proxyProvideFavoriteStore(
      ProvidersModule instance,
      UseCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideFavoriteStore(useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
