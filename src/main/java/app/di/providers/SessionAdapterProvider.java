package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import data.JsonSource;
import session.AssetJsonSource;

/**
 * Provider exposing an AssetJsonSource as a JsonSource. It keeps its upstream provider and does not
 * store a resolved AssetJsonSource.
 */
public final class SessionAdapterProvider implements Provider<JsonSource> {
  public final AppModule module;

  public final Provider<AssetJsonSource> cacheHelperProvider;

  public SessionAdapterProvider(AppModule module, Provider<AssetJsonSource> cacheHelperProvider) {
    this.module = module;
    this.cacheHelperProvider = cacheHelperProvider;
  }

  @Override
  public JsonSource get() {
    // Resolves the upstream provider on every call. Any caching therefore depends on
    // cacheHelperProvider, not on this class.
    return provide(module, cacheHelperProvider);
  }

  public static SessionAdapterProvider create(
      AppModule module, Provider<AssetJsonSource> cacheHelperProvider) {
    return new SessionAdapterProvider(module, cacheHelperProvider);
  }

  public static JsonSource provide(AppModule instance, Provider<AssetJsonSource> cacheHelperProvider) {
    // The AssetJsonSource is fetched before the module is called, so a failure in the upstream provider
    // surfaces here.
    return adaptSession(instance, cacheHelperProvider.get());
  }

  /**
   * Adapts an already-resolved AssetJsonSource through AppModule.provideSessionAdapter and of.b_2.c.
   */
  public static JsonSource adaptSession(AppModule instance, AssetJsonSource cacheHelper) {
    return Preconditions.checkNotNull(
        instance.provideSessionAdapter(cacheHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
