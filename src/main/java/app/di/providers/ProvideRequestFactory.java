package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.MoreRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Calls createRequest on the request module and rejects a null result, using the given message.
 */
public final class ProvideRequestFactory {
	/**
	 * Takes the same inputs as ProvideRetryRequestFactory. Only the module method decides which
	 * use case comes back, and a null result throws NullPointerException.
	 */
	public static UseCase create(RequestModule module,
			SubscribeScheduler subscribeScheduler,
			ObserveScheduler observeScheduler,
			MoreRepository moreRepository) {
		return Preconditions.checkNotNull(module.createRequest(subscribeScheduler, observeScheduler, moreRepository), "Cannot return null from a non-@Nullable @Provides method");
	}
}
