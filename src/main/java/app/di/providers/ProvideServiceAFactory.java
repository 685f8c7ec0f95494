package app.di.providers;

import app.data.repository.MoreRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

/**
 * Calls createRequest on the service module and rejects a null result, using the given message.
 */
public final class ProvideServiceAFactory implements pf.a_2 {
	public static UseCase create(ServiceModule module,
			SubscribeScheduler subscribeScheduler,
			ObserveScheduler observeScheduler,
			MoreRepository moreRepository) {
		return of.b_2.c(module.createRequest(subscribeScheduler, observeScheduler, moreRepository), "Cannot return null from a non-@Nullable @Provides method");
	}
}
