package app.di.providers;

import dagger.internal.Preconditions;
import presenter.BasePresenter;
import usecase.UseCase;

/**
 * Static proxy for NetworkModule.createBasePresenter. Each call yields a new SimplePresenter
 * wrapping the channel.
 */
public final class ProvideBasePresenterFactory {
  /**
   * Proxies {@link NetworkModule#createBasePresenter(UseCase)}.
   */
  public static BasePresenter proxyProvideBasePresenter(NetworkModule instance,
      UseCase channel) {
    // If createBasePresenter returns null, this throws NullPointerException with the message
    // instead of returning null to the caller.
    return Preconditions.checkNotNull(
        instance.createBasePresenter(channel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
