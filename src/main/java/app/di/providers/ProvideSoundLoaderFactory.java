package app.di.providers;

import dagger.internal.Preconditions;
import sound.SoundLoader;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideSoundLoader. The fetch use case is forwarded as is.
 */
public final class ProvideSoundLoaderFactory {
  /**
   * Proxies {@link ProvidersModule#provideSoundLoader(UseCase)}.
   */
  public static SoundLoader proxyProvideSoundLoader(
      ProvidersModule instance,
      UseCase fetch) {
    // A null SoundLoader from the module throws NullPointerException here, so this path never
    // hands back null.
    return Preconditions.checkNotNull(
        instance.provideSoundLoader(fetch),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
