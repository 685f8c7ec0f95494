package com.google.firebase.database;

import java.util.Map;

/**
 * Stand-in for a Realtime Database location: a path into the in-memory store of
 * {@link FirebaseDatabase}.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = trim(path);
    }

    public DatabaseReference child(String pathString) {
        String sub = trim(pathString);
        return new DatabaseReference(database, path.isEmpty() ? sub : path + "/" + sub);
    }

    /**
     * Writes each entry under this location (a null value removes it), leaves the other children
     * as they are, then reports success (a null error).
     */
    public void update(Map<String, Object> children, CompletionListener listener) {
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            String key = child(entry.getKey()).path;
            if (entry.getValue() == null) {
                // Removes only this exact path; in Firebase a null also deletes every child below
                // it.
                database.getValues().remove(key);
            } else {
                database.getValues().put(key, entry.getValue());
            }
        }
        if (listener != null) {
            listener.onComplete(null, this);
        }
    }

    @Override
    public String toString() {
        return path;
    }

    private static String trim(String p) {
        return p == null ? "" : p.replaceAll("^/+|/+$", "");
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
