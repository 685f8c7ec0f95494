package app.di.providers;

import favorite.FavoriteStore;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideFavoriteStore. Its single UseCase is named repository
 * but is still a use case, not a DataRepository.
 */
public final class ProvideTransportFactory implements pf.a_2 {
  /**
   * Proxies {@link ProvidersModule#provideFavoriteStore(UseCase)}.
   */
  public static FavoriteStore proxyProvideTransport(
      ProvidersModule instance,
      UseCase repository) {
    return of.b_2.c(
        instance.provideFavoriteStore(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
