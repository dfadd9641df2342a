/*
 * A rectangular latitude and longitude area whose longitude span may cross the antimeridian. In
 * that case the southwest longitude is greater than the northeast one. Builder widens the area one
 * point at a time, and center handles the wrapped case.
 */
package app.map.model

import kotlin.math.max
import kotlin.math.min

data class LatLngBounds(
    @JvmField val southwest: LatLng2,
    @JvmField val northeast: LatLng2,
) {

    val center: LatLng2
        get() {
            val centerLat = (southwest.latitude + northeast.latitude) / 2.0
            val centerLng = (southwest.longitude + northeast.longitude.let { northeastLng ->
                if (southwest.longitude <= northeastLng) {
                    northeastLng
                } else {
                    northeastLng + 360.0
                }
            }) / 2.0

            return LatLng2(centerLat, if (centerLng > 180.0) centerLng - 360.0 else centerLng)
        }

    class Builder {
        private var minLatitude: Double = Double.POSITIVE_INFINITY
        private var maxLatitude: Double = Double.NEGATIVE_INFINITY
        /**
         * NaN means that no point has been included yet. build throws until include has been
         * called at least once.
         */
        private var westLongitude: Double = Double.NaN
        private var eastLongitude: Double = Double.NaN

        private fun containsLongitude(longitude: Double): Boolean {
            val west = westLongitude
            val east = eastLongitude

            return if (west <= east) {
                west <= longitude && longitude <= east
            } else {
                // For a wrapped span, a longitude counts as inside unless it lies strictly between
                // the east and west edges.
                !(west > longitude && longitude > east)
            }
        }

        fun build(): LatLngBounds {
            if (westLongitude.isNaN()) {
                throw IllegalStateException("no included points")
            }

            return LatLngBounds(
                southwest = LatLng2(minLatitude, westLongitude),
                northeast = LatLng2(maxLatitude, eastLongitude),
            )
        }

        fun include(point: LatLng2): Builder {
            minLatitude = min(minLatitude, point.latitude)
            maxLatitude = max(maxLatitude, point.latitude)

            val longitude = point.longitude

            if (westLongitude.isNaN()) {
                westLongitude = longitude
                eastLongitude = longitude
            } else if (!containsLongitude(longitude)) {
                // Extend the bounds on the side that needs the smaller stretch
                val distanceToWest = ((westLongitude - longitude) + 360.0) % 360.0
                val distanceToEast = ((longitude - eastLongitude) + 360.0) % 360.0

                if (distanceToWest < distanceToEast) {
                    westLongitude = longitude
                } else {
                    eastLongitude = longitude
                }
            }

            return this
        }
    }
}
