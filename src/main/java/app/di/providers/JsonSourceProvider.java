package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import data.JsonSource;
import session.AssetJsonSource;

/**
 * Provider exposing a AssetJsonSource as a JsonSource. It keeps its upstream provider and does not
 * store a resolved AssetJsonSource.
 */
public final class JsonSourceProvider implements Provider<JsonSource> {
  public final AppModule module;

  public final Provider<AssetJsonSource> sessionProvider;

  /**
   * Neither argument is checked. A null module or upstream provider fails only at the first get().
   */
  public JsonSourceProvider(AppModule module, Provider<AssetJsonSource> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public JsonSource get() {
    // Resolves the upstream provider on every call. Any caching therefore depends on
    // sessionProvider, not on this class.
    return provide(module, sessionProvider);
  }

  /**
   * Construction resolves nothing. The upstream provider is first used when get() runs.
   */
  public static JsonSourceProvider create(
      AppModule module, Provider<AssetJsonSource> sessionProvider) {
    return new JsonSourceProvider(module, sessionProvider);
  }

  public static JsonSource provide(AppModule instance, Provider<AssetJsonSource> sessionProvider) {
    // The AssetJsonSource is fetched before the module is called, so a failure in the upstream provider
    // surfaces here.
    return adaptJsonSource(instance, sessionProvider.get());
  }

  /**
   * Adapts an already-resolved AssetJsonSource through AppModule.provideJsonSource.
   */
  public static JsonSource adaptJsonSource(AppModule instance, AssetJsonSource session) {
    // A null from provideJsonSource throws NullPointerException here with the message, so null
    // never reaches a caller.
    return Preconditions.checkNotNull(
        instance.provideJsonSource(session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
