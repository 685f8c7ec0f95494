package app.di.providers;

import dagger.internal.Preconditions;
import record.RecordListPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideVolumeController, which returns a RecordListPresenter.
 */
public final class ProvideVolumeControllerFactory {
  /**
   * Proxies {@link ProvidersModule#provideVolumeController(UseCase, UseCase, UseCase, UseCase)}.
   */
  public static RecordListPresenter proxyProvideVolumeController(
      ProvidersModule instance, UseCase updateUseCase, UseCase deleteUseCase, UseCase loadUseCase,
      UseCase addUseCase) {
    // Forwards update, delete, load and add in that order. All four are UseCase, so a swap would
    // go unnoticed by the compiler.
    return Preconditions.checkNotNull(
        instance.provideVolumeController(updateUseCase, deleteUseCase, loadUseCase, addUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
