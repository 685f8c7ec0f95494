package app.di.providers;

import dagger.internal.Preconditions;
import contract.SplashPresenter;
import usecase.UseCase;

/**
 * Keeps the eight use cases in order, since any swap still compiles.
 */
public final class ProvideSoundMixerFactory {
	public static SplashPresenter create(ProvidersModule module,
			UseCase all, UseCase save,
			UseCase fetch, UseCase remove,
			UseCase favSave, UseCase favRemove,
			UseCase favGet, UseCase favInsert) {
		return Preconditions.checkNotNull(module.provideSoundMixer(all, save, fetch, remove, favSave, favRemove, favGet, favInsert), "Cannot return null from a non-@Nullable @Provides method");
	}
}
