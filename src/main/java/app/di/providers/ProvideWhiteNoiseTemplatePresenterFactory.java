/*
 * Builds the splash presenter through the module and rejects a null result.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import contract.SplashPresenter;
import usecase.UseCase;

public final class ProvideWhiteNoiseTemplatePresenterFactory {
	public static SplashPresenter create(ProvidersModule module,
			UseCase templateLoader, UseCase templateSaver,
			UseCase templateCleaner, UseCase moreLoader,
			UseCase relaxLoader, UseCase relaxStore,
			UseCase settingLoader, UseCase settingStore) {
		// All eight arguments are UseCase and go through in the order received, so a swapped pair
		// would compile unnoticed.
		return Preconditions.checkNotNull(module.provideWhiteNoiseTemplatePresenter(templateLoader,
				templateSaver, templateCleaner, moreLoader, relaxLoader, relaxStore, settingLoader,
				settingStore), "Cannot return null from a non-@Nullable @Provides method");
	}
}
