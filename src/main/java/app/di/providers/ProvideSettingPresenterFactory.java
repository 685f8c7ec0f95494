/*
 * Passes fetchColors, save and load, in that order, to ProvidersModule.provideSettingPresenter,
 * which builds a SettingPresenter. A null result raises a NullPointerException.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.transform.SettingPresenterContract;
import usecase.UseCase;

public final class ProvideSettingPresenterFactory {
	public static SettingPresenterContract create(ProvidersModule module,
			UseCase fetchColors,
			UseCase save, UseCase load) {
		return Preconditions.checkNotNull(module.provideSettingPresenter(fetchColors, save, load), "Cannot return null from a non-@Nullable @Provides method");
	}
}
