package app.di.providers;

import dagger.internal.Preconditions;
import app.transform.ColorPresenterContract;
import usecase.UseCase;

/**
 * Passes all four use cases in order, and the presenter itself ignores the second and fourth.
 */
public final class ProvideColorPresenterFactory {
	public static ColorPresenterContract create(ProvidersModule module,
			UseCase fetch, UseCase fetchEvent,
			UseCase save, UseCase saveEvent) {
		return Preconditions.checkNotNull(module.provideColorPresenter(fetch, fetchEvent, save, saveEvent), "Cannot return null from a non-@Nullable @Provides method");
	}
}
