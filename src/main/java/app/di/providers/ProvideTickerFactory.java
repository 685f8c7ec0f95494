package app.di.providers;

import dagger.internal.Preconditions;
import contract.CreatePostPresenter;
import usecase.UseCase;

/**
 * Wraps provideTicker and fails with the given message if it returns null.
 */
public final class ProvideTickerFactory {
	public static CreatePostPresenter create(ProvidersModule module, UseCase createPost) {
		return Preconditions.checkNotNull(module.provideTicker(createPost), "Cannot return null from a non-@Nullable @Provides method");
	}
}
