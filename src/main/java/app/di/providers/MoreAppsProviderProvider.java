/*
 * Turns the MoreAppsRemoteSource from its upstream provider into the MoreAppsProvider the app asks
 * for. get() calls the static provide path, which resolves the source and passes it to
 * adaptMoreAppsProvider. That method calls the module and null-checks the result. No instance is
 * cached here.
 */
package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.moreapps.MoreAppsProvider;
import app.moreapps.MoreAppsRemoteSource;

/**
 * Provider exposing MoreAppsRemoteSource as MoreAppsProvider via
 * AppModule.provideMoreAppsProvider.
 */
public final class MoreAppsProviderProvider implements Provider<MoreAppsProvider> {
  public final AppModule module;

  /**
   * Queried again on every get(). This class keeps no resolved source of its own.
   */
  public final Provider<MoreAppsRemoteSource> moreAppsRemoteSourceProvider;

  public MoreAppsProviderProvider(AppModule module,
      Provider<MoreAppsRemoteSource> moreAppsRemoteSourceProvider) {
    this.module = module;
    this.moreAppsRemoteSourceProvider = moreAppsRemoteSourceProvider;
  }

  @Override
  public MoreAppsProvider get() {
    return provide(module, moreAppsRemoteSourceProvider);
  }

  public static MoreAppsProviderProvider create(
      AppModule module, Provider<MoreAppsRemoteSource> moreAppsRemoteSourceProvider) {
    return new MoreAppsProviderProvider(module, moreAppsRemoteSourceProvider);
  }

  public static MoreAppsProvider provide(AppModule instance,
      Provider<MoreAppsRemoteSource> moreAppsRemoteSourceProvider) {
    return adaptMoreAppsProvider(instance, moreAppsRemoteSourceProvider.get());
  }

  public static MoreAppsProvider adaptMoreAppsProvider(AppModule instance, MoreAppsRemoteSource moreAppsRemoteSource) {
    // Throws NullPointerException with the message below if the module returns null. Otherwise it
    // returns the same MoreAppsRemoteSource object, typed as MoreAppsProvider.
    return Preconditions.checkNotNull(
        instance.provideMoreAppsProvider(moreAppsRemoteSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
