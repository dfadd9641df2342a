/*
 * Immutable southwest/northeast box that borrows Google's bounds math: the Builder, center and
 * including all convert to Google types, compute there, and copy the corners back.
 */
package com.ixbevex.universalmap.entity

data class LatLngBounds(
    val southwest: LatLng,
    val northeast: LatLng
) {
    class Builder {
        /**
         * Accumulates every included point; build() reads back the box that Google computes from
         * them.
         */
        private val googleLatLngBuilder = com.google.android.gms.maps.model.LatLngBounds.builder()

        fun include(latLng: LatLng): Builder {
            googleLatLngBuilder.include(com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude))
            return this
        }

        fun build(): LatLngBounds {
            val googleLatLngBound = googleLatLngBuilder.build()
            return LatLngBounds(
                LatLng(googleLatLngBound.southwest.latitude, googleLatLngBound.southwest.longitude),
                LatLng(googleLatLngBound.northeast.latitude, googleLatLngBound.northeast.longitude)
            )
        }
    }

    /**
     * A new Google bounds is built on each call; for southwest (0,0) and northeast (10,20) the
     * center is (5,10).
     */
    fun center(): LatLng {
        val googleLatLngBound = com.google.android.gms.maps.model.LatLngBounds(
            com.google.android.gms.maps.model.LatLng(southwest.latitude, southwest.longitude),
            com.google.android.gms.maps.model.LatLng(northeast.latitude, northeast.longitude)
        )
        return LatLng(
            googleLatLngBound.center.latitude,
            googleLatLngBound.center.longitude
        )
    }

    /**
     * Re-includes both corners so the result covers the old box plus newPoint.
     */
    fun including(newPoint: LatLng): LatLngBounds {
        return Builder().include(southwest).include(northeast).include(newPoint).build()
    }
}
