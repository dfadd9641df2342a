/*
 * Decides whether a Location is serviceable for a given WelleLor value.
 */
package app.callbacks4;

import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreentity.entity.locale.WelleLor;

public interface AreaValidator {
    boolean isServiceable(Location location, WelleLor welleLor);
}
