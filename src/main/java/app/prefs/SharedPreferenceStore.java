/*
 * Stores strings and JSON-encoded objects under prefixed keys in one private SharedPreferences
 * file and hands reads and writes out as RxJava Singles. Each get or put only builds a Single; the
 * helper call runs when a caller subscribes and runs again on each later subscription. contains
 * and remove act at once on the calling thread. Every key goes through buildKey, so callers pass
 * bare names.
 */
package app.prefs;

import android.content.Context;

import com.lorvedor.app.exception.DataCorruptionException;

import java.io.File;
import java.lang.reflect.Type;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import app.executor.SubscribeScheduler;

/**
 * Preference storage backed by Android's SharedPreferences.
 */
public class SharedPreferenceStore implements PreferenceStore {

    /**
     * Names the file and, through buildKey, also forms the first part of every stored key.
     */
    private static final String PREFS_NAME = "Preference";
    private static final String KEY_PREFIX = "key_";

    public final Context context;

    public final JsonConverter jsonConverter;
    public final SharedPreferencesHelper helper;
    public final SubscribeScheduler executor;


    /**
     * Creates the preference storage backed by SharedPreferences.
     * @param context to get shared preferences
     */
    public SharedPreferenceStore(Context context, JsonConverter jsonConverter, SharedPreferencesHelper helper, SubscribeScheduler executor) {
        if (context == null || jsonConverter ==null || helper ==null || executor ==null) {
            throw new IllegalArgumentException("Invalid null parameter");
        }
        // Keeps the application context so the store does not hold on to an activity passed in.
        this.context = context.getApplicationContext();
        this.jsonConverter = jsonConverter;
        this.helper = helper;
        this.executor = executor;
    }

    private void readObject(final String key, Type type, SingleEmitter<Object> emitter) {
        String prefKey = buildKey(key);
        // All keys live in the one preferences file named by PREFS_NAME.
        String resultJson = helper.getString(context, PREFS_NAME, prefKey);
        if (resultJson != null) {
            // JSON that does not fit the type makes Gson throw; Single.create turns that into an
            // error for the subscriber.
            Object obj = jsonConverter.fromJson(resultJson, type);
            emitter.onSuccess(obj);
        } else {
            // A missing key emits null, which RxJava 2 delivers as a NullPointerException error.
            emitter.onSuccess(null);
        }
    }

    private void readString(final String key, SingleEmitter<String> emitter) {
        String prefKey = buildKey(key);
        String value =  helper.getString(context, PREFS_NAME, prefKey);
        // Stored strings come back with surrounding whitespace trimmed; a missing key stays null
        // and so fails the Single the same way as in readObject.
        value = value==null? null : value.trim();
        emitter.onSuccess(value);
    }

    private void writeObject(final String key, Object value, Type type, SingleEmitter<Boolean> emitter) {
        try {
            // Save
            String prefKey = buildKey(key);
            // A serialization failure in toJson lands in the catch below and reaches the
            // subscriber as a DataCorruptionException.
            String json = jsonConverter.toJson(value, type);
            helper.putString(context, PREFS_NAME, prefKey, json);

            emitter.onSuccess(true);
        } catch (Exception ex) {
           emitter.onError(new DataCorruptionException());
        }
    }

    private void writeString(final String key, String value, SingleEmitter<Boolean> emitter) {
        try {
            String prefKey = buildKey(key);
            helper.putString(context, PREFS_NAME, prefKey, value);
            emitter.onSuccess(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            emitter.onError(new DataCorruptionException());
        }
    }

    @Override
    public Single<String> getString(final String key) {
        // Deferred: readString runs on each subscription, not at this call.
        return Single.create(emitter -> readString(key, emitter));
    }

    @Override
    public synchronized Single<Boolean> putObject(final String key,  final Object value, final Type type) {
        return Single.create(emitter -> writeObject(key,value,type,emitter));
    }

    @Override
    public Single<Boolean> putString(String key, String value) {
        return Single.create(emitter -> writeString(key,value,emitter));
    }

    @Override
    public boolean contains(String key) {
        String prefKey = buildKey(key);
        // Checks the prefixed key, so it matches entries written by putString and putObject.
        return helper.contains(context, PREFS_NAME, prefKey);
    }

    @Override
    public synchronized Single<Object> getObject(final String key, final Type type) {
        return Single.create(emitter -> readObject(key,type,emitter));
    }

    @Override
    public void remove(String key) {
        String prefKey = buildKey(key);
         // The helper's editor applies the removal in the background, so this returns before it
         // reaches disk.
         helper.remove(context, PREFS_NAME, prefKey);
    }

    public final String buildKey(final String key) {
        // With File.separator as "/", key "theme" becomes "Preference/key_theme".
        return String.format("%s%s%s%s",PREFS_NAME, File.separator,KEY_PREFIX,key);
    }

}
