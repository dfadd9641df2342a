/*
 * Decides whether a coordinate lies inside a WelleLor by running point-in-polygon tests against
 * its included and excluded polygon lists.
 */
package com.ixbevex.coreimpl.model.utils

import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.utils.PolyUtil

import javax.inject.Inject

class LocationHelperImpl @Inject constructor() : LocationHelper {

    /**
     * A location counts only if it is inside at least one included polygon and inside no excluded
     * one. Null boundaries give false, and so does an empty included list, because any on an empty
     * list is false.
     */
    override fun isLocationInWelleLor(location: Location, welleLor: WelleLor): Boolean =
        welleLor.boundaries?.let { boundaries ->
            boundaries.included.any {
                PolyUtil.containsLocation(
                    location.lat,
                    location.lng,
                    it.map { LatLng(it.lat, it.lng) }
                )
            }
            &&
            boundaries.excluded.none {
                PolyUtil.containsLocation(
                    location.lat,
                    location.lng,
                    it.map { LatLng(it.lat, it.lng) }
                )
            }
        } ?: false
}
