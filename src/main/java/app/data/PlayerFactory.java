package app.data;

import javax.inject.Provider;

import app.player.DataStoreModule;
import store.DataStore;

/**
 * Provider of the data repository that DataStoreModule builds.
 */
public final class PlayerFactory implements Provider<DataStore> {
    public final DataStoreModule module;

    public PlayerFactory(DataStoreModule module) {
        this.module = module;
    }

    public static PlayerFactory create(DataStoreModule module) {
        return new PlayerFactory(module);
    }

    @Override
    public DataStore get() {
        return module.provideDataStore();
    }
}
