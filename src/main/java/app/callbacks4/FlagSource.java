/*
 * Exposes a LocationStatus config and two boolean flags, enabled and testing.
 */
package app.callbacks4;

import com.ixbevex.coreentity.entity.location.LocationStatus;

public interface FlagSource {
    LocationStatus getConfig();

    boolean isEnabled();

    boolean isTesting();
}
