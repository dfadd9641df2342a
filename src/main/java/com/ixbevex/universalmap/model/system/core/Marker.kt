/*
 * Handle to a placed marker that can be moved, rotated, hidden or removed.
 */
package com.ixbevex.universalmap.model.system.core

import com.ixbevex.universalmap.entity.LatLng

interface Marker {

    var position: LatLng
    var rotation: Float
    var isVisible: Boolean
    fun remove()

}
