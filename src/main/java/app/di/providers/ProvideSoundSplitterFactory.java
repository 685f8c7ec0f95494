package app.di.providers;

import dagger.internal.Preconditions;
import app.contract.MorePresenter;
import usecase.UseCase;

/**
 * Passes both use cases to createSplitter in order and rejects a null result.
 */
public final class ProvideSoundSplitterFactory {
	public static MorePresenter create(RequestModule module,
			UseCase request, UseCase retryRequest) {
		return Preconditions.checkNotNull(module.createSplitter(request, retryRequest), "Cannot return null from a non-@Nullable @Provides method");
	}
}
