package app.di.providers;

import cache.SoundCache;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideSoundCache. The UseCase is named manager here and is
 * forwarded as is.
 */
public final class ProvideMapperFactory implements pf.a_2 {
  /**
   * Proxies {@link ProvidersModule#provideSoundCache(UseCase)}.
   */
  public static SoundCache proxyProvideMapper(
      ProvidersModule instance,
      UseCase manager) {
    return of.b_2.c(
        instance.provideSoundCache(manager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
