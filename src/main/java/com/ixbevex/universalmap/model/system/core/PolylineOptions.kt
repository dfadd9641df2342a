/*
 * Chained builder that fills a lazily created Google PolylineOptions, converting points to
 * Google's LatLng one at a time.
 */
package com.ixbevex.universalmap.model.system.core

import com.ixbevex.universalmap.entity.LatLng

class PolylineOptions {

    internal val googlePolylineOptions by lazy { com.google.android.gms.maps.model.PolylineOptions() }

    fun width(width: Float): PolylineOptions  {
        googlePolylineOptions.width(width)
        return this
    }

    fun color(color: Int): PolylineOptions {
        googlePolylineOptions.color(color)
        return this
    }

    /**
     * The order of add calls sets the order in which vertices are joined.
     */
    fun add(point: LatLng): PolylineOptions {
        googlePolylineOptions.add(point.run {
            com.google.android.gms.maps.model.LatLng(latitude, longitude)
        })
        return this
    }

}
