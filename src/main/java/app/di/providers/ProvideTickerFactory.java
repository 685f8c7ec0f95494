package app.di.providers;

import post.CreatePostPresenter;
import usecase.UseCase;

/**
 * Wraps provideTicker and fails with the given message if it returns null.
 */
public final class ProvideTickerFactory implements pf.a_2 {
	public static CreatePostPresenter create(ProvidersModule module, UseCase spotLight) {
		return of.b_2.c(module.provideTicker(spotLight), "Cannot return null from a non-@Nullable @Provides method");
	}
}
