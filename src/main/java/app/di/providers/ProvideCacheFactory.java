package app.di.providers;

import dagger.internal.Preconditions;
import contract.RelaxTabPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideMediaSession. The order fetcher, request, retryRequest
 * is preserved because all three are UseCase.
 */
public final class ProvideCacheFactory {
  /**
   * Proxies {@link ProvidersModule#provideMediaSession(UseCase, UseCase, UseCase)}.
   */
  public static RelaxTabPresenter proxyProvideCache(
      ProvidersModule instance,
      UseCase fetcher,
      UseCase request,
      UseCase retryRequest) {
    return Preconditions.checkNotNull(
        instance.provideMediaSession(fetcher, request, retryRequest),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
