package com.google.firebase.auth;

/**
 * Stand-in for Firebase sign-in: there is no sign-in service, so no user is signed in unless a
 * test signs one in with {@link #signInForTest(FirebaseUser)}.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Test hook: makes the given user the signed-in one (null signs out).
     */
    public static void signInForTest(FirebaseUser user) {
        INSTANCE.currentUser = user;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
