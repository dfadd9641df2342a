/*
 * A contract for moving a map marker to a new position and heading; callers must set driverMarker
 * first.
 */
package com.ixbevex.toyou.android.ui.base.map

import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.system.core.Marker

interface MapDriverMarkerAnimator {
    fun animate(destination: LatLng, heading: Float)
    var driverMarker: Marker?
}
