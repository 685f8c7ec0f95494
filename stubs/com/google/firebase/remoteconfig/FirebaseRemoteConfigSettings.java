package com.google.firebase.remoteconfig;

/**
 * Stand-in for the Remote Config settings; the app builds them with no options.
 */
public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
