/*
 * Turns the SharedPreferenceStore from its upstream provider into the PreferenceStore interface.
 * The chain runs from get to the static provide, which resolves the store, and then to
 * adaptPreferenceStore, where the module maps it. The same steps are open as statics for a caller
 * that already holds the module or a store.
 */
package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.prefs.PreferenceStore;
import app.prefs.SharedPreferenceStore;

/**
 * Provider exposing SharedPreferenceStore as PreferenceStore via AppModule.providePreferenceStore.
 */
public final class PreferenceStoreProvider implements Provider<PreferenceStore> {
  public final AppModule module;

  public final Provider<SharedPreferenceStore> sharedPreferenceStoreProvider;

  public PreferenceStoreProvider(AppModule module,
      Provider<SharedPreferenceStore> sharedPreferenceStoreProvider) {
    this.module = module;
    this.sharedPreferenceStoreProvider = sharedPreferenceStoreProvider;
  }

  @Override
  public PreferenceStore get() {
    return provide(module, sharedPreferenceStoreProvider);
  }

  public static PreferenceStoreProvider create(
      AppModule module, Provider<SharedPreferenceStore> sharedPreferenceStoreProvider) {
    return new PreferenceStoreProvider(module, sharedPreferenceStoreProvider);
  }

  public static PreferenceStore provide(AppModule instance,
      Provider<SharedPreferenceStore> sharedPreferenceStoreProvider) {
    // A fresh lookup on sharedPreferenceStoreProvider happens on every call. Whether the same store
    // comes back depends on that provider's scope.
    return adaptPreferenceStore(instance, sharedPreferenceStoreProvider.get());
  }

  /**
   * Maps an already-resolved store through the module. A null result throws NullPointerException
   * with the message below instead of being returned.
   */
  public static PreferenceStore adaptPreferenceStore(AppModule instance, SharedPreferenceStore sharedPreferenceStore) {
    return Preconditions.checkNotNull(
        instance.providePreferenceStore(sharedPreferenceStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
