package app.di.providers;

import dagger.internal.Preconditions;
import contract.WhiteNoiseTabPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideSoundManager. The five UseCase arguments are forwarded
 * in the same order they are received.
 */
public final class ProvideCompositeFactory {
  /**
   * Proxies {@link ProvidersModule#provideSoundManager(UseCase, UseCase, UseCase, UseCase, UseCase)}.
   */
  public static WhiteNoiseTabPresenter proxyProvideComposite(
      ProvidersModule instance,
      UseCase cache,
      UseCase sync,
      UseCase backup,
      UseCase alarm,
      UseCase history) {
    // Argument order matters because all five parameters share one type. A swap here would compile
    // but wire the wrong use case.
    return Preconditions.checkNotNull(
        instance.provideSoundManager(cache, sync, backup, alarm, history),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
