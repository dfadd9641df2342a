/*
 * Decides whether a point lies in a service area: it must be inside at least one included polygon
 * and inside no excluded one.
 */
package app.di

import app.imaging.PolygonUtils
import app.map.model.LatLng2
import com.ixbevex.coreentity.entity.locale.WelleLor

class WelleLorChecker : app.callbacks4.AreaValidator {

    override fun isServiceable(
        location: com.ixbevex.coreentity.entity.geo.Location,
        welleLor: WelleLor
    ): Boolean {
        // Null boundaries give false, and an empty included list also gives false because any() on
        // an empty list is false.
        return welleLor.boundaries?.let { boundaries ->
            val isInsideOp = boundaries.included.any { it.isInside(location) }
            val isInsideBad = boundaries.excluded.any { it.isInside(location) }
            isInsideOp && !isInsideBad
        } ?: false
    }

    private fun List<com.ixbevex.coreentity.entity.geo.Location>.isInside(
        location: com.ixbevex.coreentity.entity.geo.Location
    ): Boolean {
        val polygonPoints = this.map { LatLng2(it.lat, it.lng) }
        return PolygonUtils.isInPolygon(
            location.lat,
            location.lng,
            polygonPoints
        )
    }

}
