/*
 * Reads the Firebase UID of the current user.
 */
package util;

import com.google.firebase.auth.FirebaseAuth;

/**
 * The signed-in user.
 */
public final class UserUtils {

    private UserUtils() {
    }

    public static String getUid() {
        // Call only while a user is signed in, because the result of getCurrentUser is
        // dereferenced directly.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }
}
