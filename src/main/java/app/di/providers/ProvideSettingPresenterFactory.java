package app.di.providers;

import app.transform.TransformerView;
import usecase.UseCase;

/**
 * Passes the three use cases straight through in order and rejects a null presenter.
 */
public final class ProvideSettingPresenterFactory implements pf.a_2 {
	public static TransformerView create(ProvidersModule module,
			UseCase fetchColors,
			UseCase save, UseCase load) {
		return of.b_2.c(module.provideSettingPresenter(fetchColors, save, load), "Cannot return null from a non-@Nullable @Provides method");
	}
}
