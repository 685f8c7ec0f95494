package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.data.repository.MoreRepository;
import store.MoreStore;

/**
 * Provider exposing MoreStore as MoreRepository via AppModule.provideEncoderAdapter. The encoder
 * name reflects the module method only.
 */
public final class EncoderAdapterProvider implements Provider<MoreRepository> {
  public final AppModule module;

  public final Provider<MoreStore> dbStoreProvider;

  public EncoderAdapterProvider(AppModule module,
      Provider<MoreStore> dbStoreProvider) {
    this.module = module;
    this.dbStoreProvider = dbStoreProvider;
  }

  @Override
  public MoreRepository get() {
    // Delegates to the static path, so instance and static use stay identical.
    return provide(module, dbStoreProvider);
  }

  public static EncoderAdapterProvider create(
      AppModule module, Provider<MoreStore> dbStoreProvider) {
    return new EncoderAdapterProvider(module, dbStoreProvider);
  }

  public static MoreRepository provide(AppModule instance, Provider<MoreStore> dbStoreProvider) {
    // Resolves the MoreStore on each call. Any reuse comes from dbStoreProvider's scope.
    return adaptEncoder(instance, dbStoreProvider.get());
  }

  /**
   * Adapts a resolved MoreStore through the module and of.b_2.c.
   */
  public static MoreRepository adaptEncoder(AppModule instance, MoreStore dbStore) {
    return Preconditions.checkNotNull(
        instance.provideEncoderAdapter(dbStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
