package app.di.providers;

import dagger.internal.Preconditions;
import contracts.TipDialogPresenter;
import usecase.UseCase;

/**
 * Passes load then save, and rejects a null task.
 */
public final class ProvideTipDialogPresenterFactory {
	public static TipDialogPresenter create(ProvidersModule module,
			UseCase load, UseCase save) {
		// Both are UseCase, so swapping load and save would still compile but wire them wrongly.
		return Preconditions.checkNotNull(module.provideTipDialogPresenter(load, save), "Cannot return null from a non-@Nullable @Provides method");
	}
}
