/*
 * Exposes the TipStore from its upstream provider as the app's TipRepository. get calls the static
 * provide, which resolves the store and hands it to adaptTipRepository for the module to map.
 * Callers holding the module or a resolved store can use the statics directly.
 */
package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.data.repository.TipRepository;
import store.TipStore;

/**
 * Provider exposing TipStore as TipRepository via AppModule.provideTipRepository.
 */
public final class TipRepositoryProvider implements Provider<TipRepository> {
  public final AppModule module;

  public final Provider<TipStore> tipStoreProvider;

  public TipRepositoryProvider(AppModule module,
      Provider<TipStore> tipStoreProvider) {
    this.module = module;
    this.tipStoreProvider = tipStoreProvider;
  }

  @Override
  public TipRepository get() {
    return provide(module, tipStoreProvider);
  }

  public static TipRepositoryProvider create(
      AppModule module, Provider<TipStore> tipStoreProvider) {
    return new TipRepositoryProvider(module, tipStoreProvider);
  }

  public static TipRepository provide(AppModule instance, Provider<TipStore> tipStoreProvider) {
    // The TipStore is resolved on every call. Reuse depends on tipStoreProvider's scope.
    return adaptTipRepository(instance, tipStoreProvider.get());
  }

  public static TipRepository adaptTipRepository(AppModule instance, TipStore tipStore) {
    // A null from provideTipRepository throws NullPointerException carrying this message; it is
    // never returned.
    return Preconditions.checkNotNull(
        instance.provideTipRepository(tipStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
