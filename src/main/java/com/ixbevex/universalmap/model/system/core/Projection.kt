/*
 * Converts between screen pixels and geographic coordinates; either direction may yield null.
 */
package com.ixbevex.universalmap.model.system.core

import android.graphics.Point
import com.ixbevex.universalmap.entity.LatLng

interface Projection {

    fun fromScreenLocation(point: Point): LatLng?
    fun toScreenLocation(latLng: LatLng): Point?

}
