package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import store.DataStore;

/**
 * Provider exposing DataStore as DataRepository via AppModule.provideFilterAdapter. Most use-case
 * proxies here take this DataRepository.
 */
public final class FilterAdapterProvider implements Provider<DataRepository> {
  public final AppModule module;

  public final Provider<DataStore> dataStoreProvider;

  public FilterAdapterProvider(AppModule module,
      Provider<DataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataRepository get() {
    // Delegates to the static path, so get() and provide cannot diverge.
    return provide(module, dataStoreProvider);
  }

  public static FilterAdapterProvider create(
      AppModule module, Provider<DataStore> dataStoreProvider) {
    return new FilterAdapterProvider(module, dataStoreProvider);
  }

  public static DataRepository provide(AppModule instance, Provider<DataStore> dataStoreProvider) {
    // The DataStore is resolved on each call. Sharing depends on dataStoreProvider's scope.
    return adaptFilter(instance, dataStoreProvider.get());
  }

  public static DataRepository adaptFilter(AppModule instance, DataStore dataStore) {
    return Preconditions.checkNotNull(
        instance.provideFilterAdapter(dataStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
