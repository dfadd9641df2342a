/*
 * Chained builder that fills a lazily created Google PolygonOptions, converting each library
 * LatLng to Google's type. Every setter returns the same instance. The Google object is internal,
 * so only code in this module can hand it to the map.
 */
package com.ixbevex.universalmap.model.system.core

import com.ixbevex.universalmap.entity.LatLng

class PolygonOptions {

    internal val googlePolygonOptions by lazy { com.google.android.gms.maps.model.PolygonOptions() }

    /**
     * Appends to the outline rather than replacing it, so two calls join both lists into one ring.
     */
    fun add(points: List<LatLng>): PolygonOptions {
        googlePolygonOptions.addAll(points.map { com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude) })
        return this
    }

    /**
     * Each call adds one separate hole.
     */
    fun addHole(points: Iterable<LatLng>): PolygonOptions {
        googlePolygonOptions.addHole(points.map { com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude) })
        return this
    }

    fun fillColor(color: Int): PolygonOptions {
        googlePolygonOptions.fillColor(color)
        return this
    }

    fun strokeColor(color: Int): PolygonOptions {
        googlePolygonOptions.strokeColor(color)
        return this
    }

    fun strokeWidth(width: Float): PolygonOptions {
        googlePolygonOptions.strokeWidth(width)
        return this
    }

}
