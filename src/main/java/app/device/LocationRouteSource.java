/*
 * Route lookups for a Location, each result delivered asynchronously as an RxJava Single.
 */
package app.device;

import io.reactivex.Single;

import com.ixbevex.coreentity.entity.geo.Location;

public interface LocationRouteSource {
    Single calculateRoute(Location aLocation);

    Single calculateWalkingRoute(Location aLocation);
}
