package app.di.providers;

import dagger.internal.Preconditions;
import contracts.ListTipPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideFavoriteStore. Its single UseCase is named repository
 * but is still a use case, not a DataRepository.
 */
public final class ProvideTransportFactory {
  /**
   * Proxies {@link ProvidersModule#provideFavoriteStore(UseCase)}.
   */
  public static ListTipPresenter proxyProvideTransport(
      ProvidersModule instance,
      UseCase repository) {
    return Preconditions.checkNotNull(
        instance.provideFavoriteStore(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
