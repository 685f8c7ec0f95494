package app.di.providers;

import dagger.internal.Preconditions;
import sound.SoundLoader;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideSoundCache. The fetch use case is forwarded as is.
 */
public final class ProvideSoundCacheFactory {
  /**
   * Proxies {@link ProvidersModule#provideSoundCache(UseCase)}.
   */
  public static SoundLoader proxyProvideSoundCache(
      ProvidersModule instance,
      UseCase fetch) {
    return Preconditions.checkNotNull(
        instance.provideSoundCache(fetch),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
