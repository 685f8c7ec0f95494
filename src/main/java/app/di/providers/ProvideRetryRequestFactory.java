/*
 * Passes both schedulers and the MoreRepository unchanged, and the UseCase comes back from the
 * request module. A null result raises a NullPointerException with the standard message for
 * providers that must not return null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.MoreRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Calls createRetryRequest on the request module and rejects a null result.
 */
public final class ProvideRetryRequestFactory {
	public static UseCase create(RequestModule module,
			SubscribeScheduler subscribeScheduler,
			ObserveScheduler observeScheduler,
			MoreRepository moreRepository) {
		return Preconditions.checkNotNull(module.createRetryRequest(subscribeScheduler, observeScheduler, moreRepository), "Cannot return null from a non-@Nullable @Provides method");
	}
}
