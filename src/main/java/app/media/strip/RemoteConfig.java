/*
 * Keyed boolean flags, with an override check and per-key Function1 listeners.
 */
package app.media.strip;

import kotlin.jvm.functions.Function1;

public interface RemoteConfig {
    void addListener(String key, Function1 listener);

    boolean isEnabled(String key);

    boolean isOverridden(String key);
}
