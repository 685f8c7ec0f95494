package app.prefs;

import java.lang.reflect.Type;

import io.reactivex.Single;

/**
 * Key-value storage for preferences whose reads and writes are delivered asynchronously.
 */
public interface PreferenceStore {

    /**
     * The returned Single emits true once the value is serialized and written, or fails on any
     * error.
     */
    Single<Boolean> putObject(final String key, final Object obj, final Type type);

    Single<Boolean> putString(final String key, final String value);

    Single<String> getString(final String key);

    Single<Object> getObject(final String key, final Type type);

    /**
     * Unlike the reads and writes above, contains and remove run synchronously.
     */
    boolean contains(String key);

    void remove(String key);
}
