package app.di.providers;

import dagger.internal.Preconditions;
import contracts.ListTipPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideListTipPresenter. Its single argument is a use case, not a
 * DataRepository.
 */
public final class ProvideListTipPresenterFactory {
  /**
   * Proxies {@link ProvidersModule#provideListTipPresenter(UseCase)}.
   */
  public static ListTipPresenter proxyProvideListTipPresenter(
      ProvidersModule instance,
      UseCase useCase) {
    // A null from provideListTipPresenter is never returned. checkNotNull throws
    // NullPointerException with the message instead.
    return Preconditions.checkNotNull(
        instance.provideListTipPresenter(useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
