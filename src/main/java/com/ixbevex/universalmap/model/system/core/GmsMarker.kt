/*
 * Adapts a Google marker to the library's Marker interface: visibility and rotation forward
 * directly, while position is converted between the library's LatLng and Google's on every get and
 * set.
 */
package com.ixbevex.universalmap.model.system.core

import com.ixbevex.universalmap.entity.LatLng

class GmsMarker(private val googleMarker: com.google.android.gms.maps.model.Marker) : Marker {
    override var isVisible: Boolean
        get() = googleMarker.isVisible
        set(value) {
            googleMarker.isVisible = value
        }

    override var position: LatLng
        get() = LatLng(
            googleMarker.position.latitude,
            googleMarker.position.longitude
        )
        set(value) {
            googleMarker.position = com.google.android.gms.maps.model.LatLng(value.latitude, value.longitude)
        }

    override var rotation: Float
        get() = googleMarker.rotation
        set(value) {
            googleMarker.rotation = value
        }

    /**
     * Delegates removal to the wrapped Google marker.
     */
    override fun remove() = googleMarker.remove()
}
