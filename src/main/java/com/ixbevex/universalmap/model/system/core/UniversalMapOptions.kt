/*
 * Map options wrapper backed by a lazy GoogleMapOptions; liteMode always throws
 * IllegalStateException.
 */
package com.ixbevex.universalmap.model.system.core

import com.google.android.gms.maps.GoogleMapOptions

class UniversalMapOptions {

    private val googleMapOptions by lazy { GoogleMapOptions() }

    fun liteMode(liteMode: Boolean): UniversalMapOptions {
        error("Lite mode not supported yet")
    }

    /**
     * The first read creates the GoogleMapOptions.
     */
    fun getMapType() = googleMapOptions.mapType

}
