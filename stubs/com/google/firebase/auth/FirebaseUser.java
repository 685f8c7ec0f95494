package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for a Firebase signed-in user: an id, a display name and a photo address.
 */
public class FirebaseUser {

    private final String uid;
    private final String displayName;
    private final Uri photoUrl;

    public FirebaseUser(String uid, String displayName, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
