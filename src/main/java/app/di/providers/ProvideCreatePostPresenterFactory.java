package app.di.providers;

import dagger.internal.Preconditions;
import contract.CreatePostPresenter;
import usecase.UseCase;

/**
 * Wraps provideCreatePostPresenter and fails with the given message if it returns null.
 */
public final class ProvideCreatePostPresenterFactory {
	public static CreatePostPresenter create(ProvidersModule module, UseCase createPost) {
		// A null from provideCreatePostPresenter throws NullPointerException here. Otherwise the
		// module's result is returned as is.
		return Preconditions.checkNotNull(module.provideCreatePostPresenter(createPost), "Cannot return null from a non-@Nullable @Provides method");
	}
}
