package app.di.providers;

import router.SoundRouterImpl;
import usecase.UseCase;

/**
 * Passes both use cases to createSplitter in order and rejects a null result.
 */
public final class ProvideServiceDFactory implements pf.a_2 {
	public static SoundRouterImpl create(ServiceModule module,
			UseCase first, UseCase second) {
		return of.b_2.c(module.createSplitter(first, second), "Cannot return null from a non-@Nullable @Provides method");
	}
}
