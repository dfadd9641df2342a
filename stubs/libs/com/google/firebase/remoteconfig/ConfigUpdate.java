// Stand-in for firebase-config (com.google.firebase.remoteconfig), which the registry does not serve. Written from
// the app's callers; no server is reached, so remote config answers its defaults.
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ConfigUpdate {
    private final Set<String> updatedKeys;

    private ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = Collections.unmodifiableSet(new LinkedHashSet<>(updatedKeys));
    }

    public static ConfigUpdate create(Set<String> updatedKeys) {
        return new ConfigUpdate(updatedKeys);
    }

    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
