package com.google.firebase.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Cloud Storage: uploads land in an in-memory store on this device, keyed
 * by the object's full address ({@code gs://bucket/path}).
 */
public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /**
     * Takes a {@code gs://bucket/path} address.
     */
    public StorageReference getReferenceFromUrl(String url) {
        if (!url.startsWith("gs://")) {
            throw new IllegalArgumentException("Not a gs:// address: " + url);
        }
        String rest = url.substring("gs://".length());
        int slash = rest.indexOf('/');
        return slash < 0
                ? new StorageReference(this, rest, "")
                : new StorageReference(this, rest.substring(0, slash), rest.substring(slash + 1));
    }

    public StorageReference getReference() {
        return new StorageReference(this, "", "");
    }

    /**
     * The store itself, address to bytes; tests read (and clear) it here.
     */
    public Map<String, byte[]> getUploads() {
        return uploads;
    }
}
