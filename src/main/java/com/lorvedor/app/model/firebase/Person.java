/*
 * Data holder for a person's display name, photo URL, map of post keys to booleans and map of
 * followed entries, exposed only through getters with no setters.
 */
package com.lorvedor.app.model.firebase;

import java.util.Map;

public class Person {
    private String displayName;
    private Map<String, Boolean> posts;
    private String photoUrl;
    private Map<String, Object> following;

    public Person() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public Map<String, Object> getFollowing() {
        return following;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Map<String, Boolean> getPosts() {
        return posts;
    }

    /**
     * Sets only name and photo; posts and following stay null, so callers of those getters must
     * handle null.
     */
    public Person(String displayName, String photoUrl) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

}
