/*
 * Measures how many bytes the assetpacks folder under the app's files directory holds, by walking
 * it recursively with sizeOf.
 */
package app.update;

import android.content.Context;

import java.io.File;

public final class AssetPackStorage {

    public final Context context;

    public AssetPackStorage(Context context) {
        this.context = context;
    }

    public final long getAssetPacksSize() {
        return sizeOf(new File(this.context.getFilesDir(), "assetpacks"));
    }

    // Total size of a file, or of everything below a directory.
    public static long sizeOf(File file) {
        // A missing path is not a directory and File.length gives 0 for it, so an absent folder
        // counts as 0 bytes.
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] listFiles = file.listFiles();
        // listFiles returns null on an I/O error, and that directory then adds 0.
        if (listFiles != null) {
            for (File child : listFiles) {
                total += sizeOf(child);
            }
        }
        return total;
    }

}
