package app.di.providers;

import dagger.internal.Preconditions;
import app.contract.MorePresenter;
import usecase.UseCase;

/**
 * Passes both use cases to createMorePresenter in order and rejects a null result.
 */
public final class ProvideMorePresenterFactory {
	public static MorePresenter create(RequestModule module,
			UseCase request, UseCase retryRequest) {
		// Request goes first, then retry. Both are UseCase, so a swapped pair would still compile.
		return Preconditions.checkNotNull(module.createMorePresenter(request, retryRequest), "Cannot return null from a non-@Nullable @Provides method");
	}
}
