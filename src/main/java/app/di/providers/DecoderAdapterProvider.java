package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.prefs.PreferenceStore;
import app.prefs.SharedPreferenceStore;

/**
 * Provider exposing SharedPreferenceStore as PreferenceStore via AppModule.provideDecoderAdapter.
 * The decoder name reflects the module method, not the bound types.
 */
public final class DecoderAdapterProvider implements Provider<PreferenceStore> {
  public final AppModule module;

  public final Provider<SharedPreferenceStore> preferenceHelperProvider;

  public DecoderAdapterProvider(AppModule module,
      Provider<SharedPreferenceStore> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public PreferenceStore get() {
    // Delegates to the static path, so get() and direct static callers produce the same result.
    return provide(module, preferenceHelperProvider);
  }

  public static DecoderAdapterProvider create(
      AppModule module, Provider<SharedPreferenceStore> preferenceHelperProvider) {
    return new DecoderAdapterProvider(module, preferenceHelperProvider);
  }

  public static PreferenceStore provide(AppModule instance,
      Provider<SharedPreferenceStore> preferenceHelperProvider) {
    // A fresh lookup on preferenceHelperProvider happens on every call. Whether the same store
    // comes back depends on that provider's scope.
    return adaptDecoder(instance, preferenceHelperProvider.get());
  }

  public static PreferenceStore adaptDecoder(AppModule instance, SharedPreferenceStore preferenceHelper) {
    return Preconditions.checkNotNull(
        instance.provideDecoderAdapter(preferenceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
