package app.di.providers;

import router.SoundRouter;
import usecase.UseCase;

/**
 * Passes both use cases to createMerger in order and rejects a null result.
 */
public final class ProvideServiceCFactory implements pf.a_2 {
	public static SoundRouter create(ServiceModule module,
			UseCase first, UseCase second) {
		return of.b_2.c(module.createMerger(first, second), "Cannot return null from a non-@Nullable @Provides method");
	}
}
