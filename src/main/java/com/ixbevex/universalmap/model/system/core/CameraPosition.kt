/*
 * Read-only camera state: target coordinate plus zoom, tilt and bearing.
 */
package com.ixbevex.universalmap.model.system.core

import com.ixbevex.universalmap.entity.LatLng

interface CameraPosition {
    val target: LatLng
    val zoom: Float
    val tilt: Float
    val bearing: Float
}
