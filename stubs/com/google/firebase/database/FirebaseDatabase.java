package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Firebase Realtime Database: an in-memory store on this device, one value per
 * path (e.g. {@code users/42/displayName}).
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /**
     * The store itself, path to value; tests read (and clear) it here.
     */
    public Map<String, Object> getValues() {
        return values;
    }
}
