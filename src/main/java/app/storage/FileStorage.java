/*
 * Works out app folder paths under external storage once, when the class loads, and offers small
 * helpers that check, create and delete files and folders.
 */
package app.storage;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileStorage {
    public static final String rootPath;
    public static final String appPath;
    public static final String dataPath;
    public static final String imagesPath;
    public static final String voiceFileFormat ;
    public static final File externalStorageDir;

    static {
        // Paths are fixed once at class load. With a root of /sdcard, dataPath is
        // /sdcard/LorveDor/data.
        externalStorageDir = Environment.getExternalStorageDirectory();
        rootPath = externalStorageDir.getPath();
        appPath = rootPath + File.separator + "LorveDor";
        dataPath = appPath + File.separator + "data";
        imagesPath = appPath + File.separator + "images";

        // This is a String.format pattern. Formatting it with "abc" gives dataPath plus
        // /Voice_abc.ogg.
        voiceFileFormat = dataPath + File.separator + "Voice_%s.ogg";
    }

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so read-only storage is reported as not mounted.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Returns false when the file already exists or when createNewFile throws an IOException. The
     * stack trace is printed and the error goes no further.
     */
    public static boolean createFile(String path) {
        boolean hasCreated = false;

        File targetFile = new File(path);
        try {
            hasCreated = targetFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return hasCreated;
    }

    public static boolean createDirectory(String dirPath) {
        // dirPath is taken relative to the external storage root. mkdirs creates any missing
        // parents and returns false if the folder already exists.
        File file = new File(externalStorageDir, dirPath);
        return file.mkdirs();
    }

    public static boolean createDirectoryIn(String parent, String dirPath) {
        // Unlike createDirectory, parent is any path and is not tied to external storage.
        File file = new File(parent, dirPath);
        return file.mkdirs();
    }

    /**
     * Check if is a file, using path string
     */
    public static boolean isFile(String path) {
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    /**
     * Check if is a directory, using path string
     */
    public static boolean isDirectory(String path) {
        File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    public static boolean deleteFile(File file) {
        // Only regular files are deleted. Missing paths and directories return false.
        if (isFile(file.getAbsolutePath())) {
            return file.delete();
        }
        return false;
    }
}
