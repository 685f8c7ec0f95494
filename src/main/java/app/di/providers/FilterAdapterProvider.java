package app.di.providers;

import app.data.repository.DataRepository;
import store.DataStore;

/**
 * Provider exposing DataStore as DataRepository via AppModule.provideFilterAdapter. Most use-case
 * proxies here take this DataRepository.
 */
public final class FilterAdapterProvider implements pf.a_2 {
  public final AppModule module;

  public final pf.a_2<DataStore> dataStoreProvider;

  public FilterAdapterProvider(AppModule module,
      pf.a_2<DataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataRepository get() {
    // Delegates to the static path, so get() and provide cannot diverge.
    return provide(module, dataStoreProvider);
  }

  public static FilterAdapterProvider create(
      AppModule module, pf.a_2<DataStore> dataStoreProvider) {
    return new FilterAdapterProvider(module, dataStoreProvider);
  }

  public static DataRepository provide(AppModule instance, pf.a_2<DataStore> dataStoreProvider) {
    // The DataStore is resolved on each call. Sharing depends on dataStoreProvider's scope.
    return adaptFilter(instance, dataStoreProvider.get());
  }

  public static DataRepository adaptFilter(AppModule instance, DataStore dataStore) {
    return of.b_2.c(
        instance.provideFilterAdapter(dataStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
