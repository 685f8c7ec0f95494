package app.di.providers;

import dagger.internal.Preconditions;
import record.RecordListPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideRecordListPresenter, which returns a RecordListPresenter.
 */
public final class ProvideRecordListPresenterFactory {
  /**
   * Proxies {@link ProvidersModule#provideRecordListPresenter(UseCase, UseCase, UseCase, UseCase)}.
   */
  public static RecordListPresenter proxyProvideRecordListPresenter(
      ProvidersModule instance, UseCase updateUseCase, UseCase deleteUseCase, UseCase loadUseCase,
      UseCase addUseCase) {
    // Forwards update, delete, load and add in that order. All four are UseCase, so a swap would
    // go unnoticed by the compiler.
    return Preconditions.checkNotNull(
        instance.provideRecordListPresenter(updateUseCase, deleteUseCase, loadUseCase, addUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
