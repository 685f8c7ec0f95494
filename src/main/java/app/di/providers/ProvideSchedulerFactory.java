package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for NetworkModule.createChannel, despite the Scheduler name. Each call builds a new
 * EmptyUseCase from the two schedulers and the repository.
 */
public final class ProvideSchedulerFactory {
  /**
   * Proxies {@link NetworkModule#createChannel(SubscribeScheduler, ObserveScheduler, DataRepository)}.
   */
  public static UseCase proxyProvideScheduler(NetworkModule instance,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler,
      DataRepository repository) {
    // The subscribe scheduler goes first and the observe scheduler second, matching
    // createChannel's parameter order.
    return Preconditions.checkNotNull(
        instance.createChannel(subscribeScheduler, observeScheduler, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
