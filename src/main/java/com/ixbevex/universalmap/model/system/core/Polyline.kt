package com.ixbevex.universalmap.model.system.core

/**
 * Returned by addPolyline; remove() takes the line off the map.
 */
interface Polyline {

    fun remove()

}
