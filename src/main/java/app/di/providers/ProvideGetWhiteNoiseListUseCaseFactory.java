package app.di.providers;

import dagger.internal.Preconditions;
import android.content.Context;

import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideGetWhiteNoiseListUseCase. It is the only use-case proxy here that also
 * takes a Context, which is passed third, before the repository.
 */
public final class ProvideGetWhiteNoiseListUseCaseFactory {
  /**
   * Proxies {@link ProvidersModule#provideGetWhiteNoiseListUseCase(SubscribeScheduler, ObserveScheduler, Context, DataRepository)}.
   */
  public static UseCase proxyProvideGetWhiteNoiseListUseCase(
      ProvidersModule instance,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler,
      Context context,
      DataRepository repository) {
    // Forwards all four arguments in declared order. The module result goes through Preconditions.checkNotNull with
    // the non-@Nullable message.
    return Preconditions.checkNotNull(
        instance.provideGetWhiteNoiseListUseCase(subscribeScheduler, observeScheduler, context, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
