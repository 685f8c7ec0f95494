package com.google.firebase.database;

/**
 * Stand-in for a Realtime Database error; the in-memory store never fails, so none is made.
 */
public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
