package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for NetworkModule.createEmptyUseCase. Each call builds a new
 * EmptyUseCase from the two schedulers and the repository.
 */
public final class ProvideEmptyUseCaseFactory {
  /**
   * Proxies {@link NetworkModule#createEmptyUseCase(SubscribeScheduler, ObserveScheduler, DataRepository)}.
   */
  public static UseCase proxyProvideEmptyUseCase(NetworkModule instance,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler,
      DataRepository repository) {
    // The subscribe scheduler goes first and the observe scheduler second, matching
    // createEmptyUseCase's parameter order.
    return Preconditions.checkNotNull(
        instance.createEmptyUseCase(subscribeScheduler, observeScheduler, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
