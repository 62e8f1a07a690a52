// Stand-in for Firebase Remote Config: fetch settings, which change nothing as there is no server here.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
