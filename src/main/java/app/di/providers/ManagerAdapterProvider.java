package app.di.providers;

import app.data.repository.TipRepository;
import store.TipStore;

/**
 * Provider exposing TipStore as TipRepository via AppModule.provideManagerAdapter. The manager
 * name does not describe the bound types.
 */
public final class ManagerAdapterProvider implements pf.a_2 {
  public final AppModule module;

  public final pf.a_2<TipStore> tipHelperProvider;

  public ManagerAdapterProvider(AppModule module,
      pf.a_2<TipStore> tipHelperProvider) {
    this.module = module;
    this.tipHelperProvider = tipHelperProvider;
  }

  @Override
  public TipRepository get() {
    // Delegates to the static path, so the instance and static entry points behave the same.
    return provide(module, tipHelperProvider);
  }

  public static ManagerAdapterProvider create(
      AppModule module, pf.a_2<TipStore> tipHelperProvider) {
    return new ManagerAdapterProvider(module, tipHelperProvider);
  }

  public static TipRepository provide(AppModule instance, pf.a_2<TipStore> tipHelperProvider) {
    // The TipStore is resolved on every call. Reuse depends on tipHelperProvider's scope.
    return adaptManager(instance, tipHelperProvider.get());
  }

  public static TipRepository adaptManager(AppModule instance, TipStore tipHelper) {
    return of.b_2.c(
        instance.provideManagerAdapter(tipHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
