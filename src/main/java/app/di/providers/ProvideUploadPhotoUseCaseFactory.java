/*
 * Gets an UploadPhotoUseCase from ProvidersModule.provideUploadPhotoUseCase, passing both
 * schedulers and the data repository unchanged. It throws a NullPointerException with the given
 * message if the module returns null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

public final class ProvideUploadPhotoUseCaseFactory {
	public static UseCase create(ProvidersModule module,
			SubscribeScheduler subscribeScheduler,
			ObserveScheduler observeScheduler,
			DataRepository dataRepository) {
		return Preconditions.checkNotNull(module.provideUploadPhotoUseCase(subscribeScheduler, observeScheduler, dataRepository), "Cannot return null from a non-@Nullable @Provides method");
	}
}
