package app.di.providers;

import dagger.internal.Preconditions;
import record.RecordListPresenter;
import usecase.UseCase;

/**
 * Static proxy for ProvidersModule.provideVolumeController, which returns a RecordListPresenter despite the
 * Tracker name.
 */
public final class ProvideTrackerFactory {
  /**
   * Proxies {@link ProvidersModule#provideVolumeController(UseCase, UseCase, UseCase, UseCase)}.
   */
  public static RecordListPresenter proxyProvideTracker(
      ProvidersModule instance, UseCase cache, UseCase sync, UseCase backup, UseCase alarm) {
    // Forwards cache, sync, backup and alarm in that order. All four are UseCase, so a swap would
    // go unnoticed by the compiler.
    return Preconditions.checkNotNull(
        instance.provideVolumeController(cache, sync, backup, alarm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
