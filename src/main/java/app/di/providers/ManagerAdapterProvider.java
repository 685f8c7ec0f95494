package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.data.repository.TipRepository;
import store.TipStore;

/**
 * Provider exposing TipStore as TipRepository via AppModule.provideManagerAdapter. The manager
 * name does not describe the bound types.
 */
public final class ManagerAdapterProvider implements Provider<TipRepository> {
  public final AppModule module;

  public final Provider<TipStore> tipHelperProvider;

  public ManagerAdapterProvider(AppModule module,
      Provider<TipStore> tipHelperProvider) {
    this.module = module;
    this.tipHelperProvider = tipHelperProvider;
  }

  @Override
  public TipRepository get() {
    // Delegates to the static path, so the instance and static entry points behave the same.
    return provide(module, tipHelperProvider);
  }

  public static ManagerAdapterProvider create(
      AppModule module, Provider<TipStore> tipHelperProvider) {
    return new ManagerAdapterProvider(module, tipHelperProvider);
  }

  public static TipRepository provide(AppModule instance, Provider<TipStore> tipHelperProvider) {
    // The TipStore is resolved on every call. Reuse depends on tipHelperProvider's scope.
    return adaptManager(instance, tipHelperProvider.get());
  }

  public static TipRepository adaptManager(AppModule instance, TipStore tipHelper) {
    return Preconditions.checkNotNull(
        instance.provideManagerAdapter(tipHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
