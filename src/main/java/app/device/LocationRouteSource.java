package app.device;

import aB.u_2;

import com.ixbevex.coreentity.entity.geo.Location;

/**
 * Route lookups for one target location.
 */
public interface LocationRouteSource {
    u_2 calculateRoute(Location aLocation);

    u_2 calculateWalkingRoute(Location aLocation);
}
