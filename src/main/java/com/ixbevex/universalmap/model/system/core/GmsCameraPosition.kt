/*
 * Live view of a GoogleMap's camera: each property rereads googleMap.cameraPosition on access. The
 * values are therefore not a snapshot, and successive reads can differ if the camera moves between
 * them.
 */
package com.ixbevex.universalmap.model.system.core

import com.ixbevex.universalmap.entity.LatLng
import com.google.android.gms.maps.GoogleMap

class GmsCameraPosition(private val googleMap: GoogleMap) : CameraPosition {
    override val target: LatLng
        get() = LatLng(
            googleMap.cameraPosition.target.latitude,
            googleMap.cameraPosition.target.longitude
        )

    override val zoom: Float
        get() = googleMap.cameraPosition.zoom

    override val tilt: Float
        get() = googleMap.cameraPosition.tilt

    override val bearing: Float
        get() = googleMap.cameraPosition.bearing
}
