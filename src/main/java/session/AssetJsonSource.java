/*
 * Turns one asset file into an observable string. Nothing is opened until subscription; then the
 * whole file is read into memory and decoded as UTF-8, and a missing file or a read failure
 * becomes the observable's error.
 */
package session;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import data.JsonSource;
import io.reactivex.Observable;

/**
 * Reads a file of the app's assets as one UTF-8 string, when subscribed.
 */
public class AssetJsonSource implements JsonSource {

    public final Context context;

    public AssetJsonSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<String> load(String assetPath) {
        // fromCallable runs the read on the subscribing thread and routes any thrown IOException
        // to onError.
        return Observable.fromCallable(() -> {
            try (InputStream in = context.getAssets().open(assetPath)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                // read returns -1 only at end of stream, and each pass copies just the bytes it
                // got; for a 10000-byte file that could be 4096, 4096, then 1808.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        });
    }
}
