package sound;

/**
 * Loads the sound catalogue for the playback service and hands it to the registered callback.
 */
public interface SoundLoader {

    /**
     * Only one callback is kept; a later register replaces the earlier one.
     */
    void register(SoundLoaderImpl.LoadCallback callback);

    void load();
}
