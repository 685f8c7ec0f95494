/*
 * Gets a ColorPresenter from ProvidersModule.provideColorPresenter, passing the four use cases in
 * the given order. ColorPresenter reads the first as its loader and the third as its saver.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.transform.ColorPresenterContract;
import usecase.UseCase;

public final class ProvideColorPresenterFactory {
	public static ColorPresenterContract create(ProvidersModule module,
			UseCase loadColors, UseCase deleteColor,
			UseCase saveColors, UseCase saveColor) {
		return Preconditions.checkNotNull(module.provideColorPresenter(loadColors, deleteColor, saveColors, saveColor), "Cannot return null from a non-@Nullable @Provides method");
	}
}
