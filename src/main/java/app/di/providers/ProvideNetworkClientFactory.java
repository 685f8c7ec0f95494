package app.di.providers;

import dagger.internal.Preconditions;
import presenter.BasePresenter;
import usecase.UseCase;

/**
 * Static proxy for NetworkModule.createBridge. Each call yields a new SimplePresenter wrapping the
 * channel.
 */
public final class ProvideNetworkClientFactory {
  /**
   * Proxies {@link NetworkModule#createBridge(UseCase)}.
   */
  public static BasePresenter proxyProvideNetworkClient(NetworkModule instance,
      UseCase channel) {
    return Preconditions.checkNotNull(
        instance.createBridge(channel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
