package app.di.providers;

import dagger.internal.Preconditions;
import app.contract.MoreDialogPresenter;
import usecase.UseCase;

/**
 * Passes both use cases to createMerger in order and rejects a null result.
 */
public final class ProvideServiceCFactory {
	public static MoreDialogPresenter create(RequestModule module,
			UseCase first, UseCase second) {
		return Preconditions.checkNotNull(module.createMerger(first, second), "Cannot return null from a non-@Nullable @Provides method");
	}
}
