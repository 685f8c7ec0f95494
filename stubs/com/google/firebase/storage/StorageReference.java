package com.google.firebase.storage;

/**
 * Stand-in for a Cloud Storage object reference: a bucket and a path in the in-memory store of
 * {@link FirebaseStorage}.
 */
public class StorageReference {

    private final FirebaseStorage storage;
    private final String bucket;
    private final String path;

    StorageReference(FirebaseStorage storage, String bucket, String path) {
        this.storage = storage;
        this.bucket = bucket;
        this.path = path.replaceAll("^/+|/+$", "");
    }

    public StorageReference child(String pathString) {
        String sub = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, bucket, path.isEmpty() ? sub : path + "/" + sub);
    }

    public String getPath() {
        return "/" + path;
    }

    /**
     * Stores a copy of the bytes at this reference; the returned task has already succeeded.
     */
    public UploadTask putBytes(byte[] bytes) {
        storage.getUploads().put(toString(), bytes.clone());
        return new UploadTask(new UploadTask.TaskSnapshot());
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }
}
