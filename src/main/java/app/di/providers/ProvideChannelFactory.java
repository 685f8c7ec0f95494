package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Static proxy for NetworkModule.createChannel. Each call builds a new
 * ChannelUseCase from the two schedulers and the repository.
 */
public final class ProvideChannelFactory {
  /**
   * Proxies {@link NetworkModule#createChannel(SubscribeScheduler, ObserveScheduler, DataRepository)}.
   */
  public static UseCase proxyProvideChannel(NetworkModule instance,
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
