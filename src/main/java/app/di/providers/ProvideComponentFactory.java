package app.di.providers;

import media.AudioPlayer;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideAudioPlayer. The six UseCase parameters share one type,
 * so their order is the only thing that tells them apart.
 */
public final class ProvideComponentFactory implements pf.a_2 {
  /**
   * Proxies {@link ProvidersModule#provideAudioPlayer(UseCase, UseCase, UseCase, UseCase, UseCase, UseCase)}.
   */
  public static AudioPlayer proxyProvideComponent(
      ProvidersModule instance,
      UseCase cache,
      UseCase sync,
      UseCase alarm,
      UseCase channel,
      UseCase analytics,
      UseCase session) {
    // Forwards the arguments in order: cache, sync, alarm, channel, analytics, session. Reordering
    // would compile but miswire them.
    return of.b_2.c(
        instance.provideAudioPlayer(cache, sync, alarm, channel, analytics, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
