// Stand-in for firebase-config (com.google.firebase.remoteconfig), which the registry does not serve. Written from
// the app's callers; no server is reached, so remote config answers its defaults.
package com.google.firebase.remoteconfig;

/** One config value: the default given for its key. */
public final class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        return FirebaseRemoteConfig.toBoolean(value);
    }

    public long asLong() {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double asDouble() {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE;
        }
    }
}
