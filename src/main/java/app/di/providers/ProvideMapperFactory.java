package app.di.providers;

import dagger.internal.Preconditions;
import sound.SoundLoader;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideSoundCache. The UseCase is named manager here and is
 * forwarded as is.
 */
public final class ProvideMapperFactory {
  /**
   * Proxies {@link ProvidersModule#provideSoundCache(UseCase)}.
   */
  public static SoundLoader proxyProvideMapper(
      ProvidersModule instance,
      UseCase manager) {
    return Preconditions.checkNotNull(
        instance.provideSoundCache(manager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
