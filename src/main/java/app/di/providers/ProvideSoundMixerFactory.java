package app.di.providers;

import mixer.Presenter;
import usecase.UseCase;

/**
 * Keeps the eight use cases in order, since any swap still compiles.
 */
public final class ProvideSoundMixerFactory implements pf.a_2 {
	public static Presenter create(ProvidersModule module,
			UseCase all, UseCase save,
			UseCase fetch, UseCase remove,
			UseCase favSave, UseCase favRemove,
			UseCase favGet, UseCase favInsert) {
		return of.b_2.c(module.provideSoundMixer(all, save, fetch, remove, favSave, favRemove, favGet, favInsert), "Cannot return null from a non-@Nullable @Provides method");
	}
}
