package app.di.providers;

import app.data.repository.MoreRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Calls createRetryRequest on the service module and rejects a null result.
 */
public final class ProvideServiceBFactory implements pf.a_2 {
	public static UseCase create(ServiceModule module,
			SubscribeScheduler subscribeScheduler,
			ObserveScheduler observeScheduler,
			MoreRepository moreRepository) {
		return of.b_2.c(module.createRetryRequest(subscribeScheduler, observeScheduler, moreRepository), "Cannot return null from a non-@Nullable @Provides method");
	}
}
