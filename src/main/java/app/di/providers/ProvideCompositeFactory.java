package app.di.providers;

import media.PresenterContract;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideSoundManager. The five UseCase arguments are forwarded
 * in the same order they are received.
 */
public final class ProvideCompositeFactory implements pf.a_2 {
  /**
   * Proxies {@link ProvidersModule#provideSoundManager(UseCase, UseCase, UseCase, UseCase, UseCase)}.
   */
  public static PresenterContract proxyProvideComposite(
      ProvidersModule instance,
      UseCase cache,
      UseCase sync,
      UseCase backup,
      UseCase alarm,
      UseCase history) {
    // Argument order matters because all five parameters share one type. A swap here would compile
    // but wire the wrong use case.
    return of.b_2.c(
        instance.provideSoundManager(cache, sync, backup, alarm, history),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
