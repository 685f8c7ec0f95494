package app.di.providers;

import dagger.internal.Preconditions;
import contracts.TipDialogPresenter;
import usecase.UseCase;

/**
 * Passes count then exist, and rejects a null task.
 */
public final class ProvideTimerTaskFactory {
	public static TipDialogPresenter create(ProvidersModule module,
			UseCase count, UseCase exist) {
		return Preconditions.checkNotNull(module.provideTimerTask(count, exist), "Cannot return null from a non-@Nullable @Provides method");
	}
}
