package app.di.providers;

import dagger.internal.Preconditions;
import contract.HomeScreenPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideAudioPlayer. The six UseCase parameters share one type,
 * so their order is the only thing that tells them apart.
 */
public final class ProvideComponentFactory {
  /**
   * Proxies {@link ProvidersModule#provideAudioPlayer(UseCase, UseCase, UseCase, UseCase, UseCase, UseCase)}.
   */
  public static HomeScreenPresenter proxyProvideComponent(
      ProvidersModule instance,
      UseCase cache,
      UseCase sync,
      UseCase alarm,
      UseCase channel,
      UseCase analytics,
      UseCase session) {
    // Forwards the arguments in order: cache, sync, alarm, channel, analytics, session. Reordering
    // would compile but miswire them.
    return Preconditions.checkNotNull(
        instance.provideAudioPlayer(cache, sync, alarm, channel, analytics, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
