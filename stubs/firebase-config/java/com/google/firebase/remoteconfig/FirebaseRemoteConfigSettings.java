/*
 * Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config is not served
 * here). Only what SplashScreen calls; the settings carry nothing, as there is no remote server.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
