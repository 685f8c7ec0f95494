package app.data;

import javax.inject.Provider;

import app.player.PlayerModule;
import store.DataStore;

/**
 * Provider of the data repository that PlayerModule builds.
 */
public final class PlayerFactory implements Provider<DataStore> {
    public final PlayerModule module;

    public PlayerFactory(PlayerModule module) {
        this.module = module;
    }

    public static PlayerFactory create(PlayerModule module) {
        return new PlayerFactory(module);
    }

    @Override
    public DataStore get() {
        return module.provideDataStore();
    }
}
