/*
 * Resolves a DataStore from its upstream provider on each get() and passes it to
 * AppModule.provideDataRepository, which rejects a null result. The static provide and
 * adaptDataRepository methods run the same path from a Provider or from an already resolved
 * DataStore. create builds an instance from the same two inputs.
 */
package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.data.repository.DataRepository;
import store.DataStore;

/**
 * Provider exposing DataStore as DataRepository via AppModule.provideDataRepository. Most use-case
 * proxies here take this DataRepository.
 */
public final class DataRepositoryProvider implements Provider<DataRepository> {
  public final AppModule module;

  public final Provider<DataStore> dataStoreProvider;

  public DataRepositoryProvider(AppModule module,
      Provider<DataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataRepository get() {
    return provide(module, dataStoreProvider);
  }

  public static DataRepositoryProvider create(
      AppModule module, Provider<DataStore> dataStoreProvider) {
    return new DataRepositoryProvider(module, dataStoreProvider);
  }

  public static DataRepository provide(AppModule instance, Provider<DataStore> dataStoreProvider) {
    // The DataStore is fetched before the module is called, so an upstream failure surfaces first.
    // Whether calls share one store depends on dataStoreProvider's scope.
    return adaptDataRepository(instance, dataStoreProvider.get());
  }

  public static DataRepository adaptDataRepository(AppModule instance, DataStore dataStore) {
    return Preconditions.checkNotNull(
        instance.provideDataRepository(dataStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
