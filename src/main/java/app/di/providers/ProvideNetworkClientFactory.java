package app.di.providers;

import bridge.Bridge;
import usecase.UseCase;

/**
 * Static proxy for NetworkModule.createBridge. Each call yields a new SimplePresenter wrapping the
 * channel.
 */
public final class ProvideNetworkClientFactory implements pf.a_2 {
  /**
   * Proxies {@link NetworkModule#createBridge(UseCase)}.
   */
  public static Bridge proxyProvideNetworkClient(NetworkModule instance,
      UseCase channel) {
    return of.b_2.c(
        instance.createBridge(channel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
