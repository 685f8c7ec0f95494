/*
 * A single eager instance builds a fresh database reference to users/uid on each call; no data is
 * read or written until the caller uses it.
 */
package repository;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The user records in the database, one under users/<uid>.
 */
public class UserRepository {

    private static final UserRepository INSTANCE = new UserRepository();

    public static UserRepository getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getUser(String uid) {
        return FirebaseDatabase.getInstance().getReference("users").child(uid);
    }
}
