package app.di.providers;

import dagger.internal.Preconditions;
import app.contract.MorePresenter;
import usecase.UseCase;

/**
 * Passes both use cases to createSplitter in order and rejects a null result.
 */
public final class ProvideServiceDFactory {
	public static MorePresenter create(RequestModule module,
			UseCase first, UseCase second) {
		return Preconditions.checkNotNull(module.createSplitter(first, second), "Cannot return null from a non-@Nullable @Provides method");
	}
}
