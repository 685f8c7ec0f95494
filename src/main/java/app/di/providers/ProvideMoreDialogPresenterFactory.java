package app.di.providers;

import dagger.internal.Preconditions;
import app.contract.MoreDialogPresenter;
import usecase.UseCase;

/**
 * Passes both use cases to createMoreDialogPresenter in order and rejects a null result.
 */
public final class ProvideMoreDialogPresenterFactory {
	public static MoreDialogPresenter create(RequestModule module,
			UseCase retryRequest, UseCase request) {
		// Retry goes first here, unlike the more presenter factory. Both are UseCase, so a swap
		// still compiles.
		return Preconditions.checkNotNull(module.createMoreDialogPresenter(retryRequest, request), "Cannot return null from a non-@Nullable @Provides method");
	}
}
