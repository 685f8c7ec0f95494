package sound;

/**
 * Loads the sound catalogue for the playback service and hands it to the registered callback.
 */
public interface SoundCache {

    void register(SoundCacheImpl.LoadCallback callback);

    void load();
}
