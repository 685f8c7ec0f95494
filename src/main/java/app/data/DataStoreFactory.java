package app.data;

import javax.inject.Provider;

import app.player.PlayerModule;
import store.DataStore;

/**
 * Provider of the data repository that PlayerModule builds.
 */
public final class DataStoreFactory implements Provider<DataStore> {
    public final PlayerModule module;

    public DataStoreFactory(PlayerModule module) {
        this.module = module;
    }

    public static DataStoreFactory create(PlayerModule module) {
        return new DataStoreFactory(module);
    }

    @Override
    public DataStore get() {
        return module.provideDataStore();
    }
}
