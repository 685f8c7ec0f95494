/*
 * Each get call hands off to the module's provideDataStore, which builds a new DataStore. Nothing
 * is cached here, so reuse depends on how this provider is wrapped.
 */
package app.data;

import javax.inject.Provider;

import app.player.DataStoreModule;
import store.DataStore;

/**
 * Provider of the data repository that DataStoreModule builds.
 */
public final class DataStoreFactory implements Provider<DataStore> {
    public final DataStoreModule module;

    public DataStoreFactory(DataStoreModule module) {
        this.module = module;
    }

    public static DataStoreFactory create(DataStoreModule module) {
        return new DataStoreFactory(module);
    }

    @Override
    public DataStore get() {
        return module.provideDataStore();
    }
}
