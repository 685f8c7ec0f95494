package app.di.providers;

import media.MediaSession;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideMediaSession. The order fetcher, request, retryRequest
 * is preserved because all three are UseCase.
 */
public final class ProvideCacheFactory implements pf.a_2 {
  /**
   * Proxies {@link ProvidersModule#provideMediaSession(UseCase, UseCase, UseCase)}.
   */
  public static MediaSession proxyProvideCache(
      ProvidersModule instance,
      UseCase fetcher,
      UseCase request,
      UseCase retryRequest) {
    return of.b_2.c(
        instance.provideMediaSession(fetcher, request, retryRequest),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
