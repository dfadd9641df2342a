package com.ixbevex.universalmap.model.system.core

import com.ixbevex.universalmap.entity.LatLng

class MarkerOptions {

    /**
     * Built on first use, and every builder call mutates this one shared instance.
     */
    internal val googleMarkerOptions by lazy { com.google.android.gms.maps.model.MarkerOptions() }

    fun position(latlng: LatLng): MarkerOptions {
        googleMarkerOptions.position(com.google.android.gms.maps.model.LatLng(latlng.latitude, latlng.longitude))
        return this
    }

    fun icon(iconDescriptor: BitmapDescriptor?): MarkerOptions {
        // Only a GmsBitmapDescriptor is accepted; any other BitmapDescriptor fails the cast with
        // ClassCastException. A null descriptor (a drawable that could not be loaded) leaves the
        // default marker icon, as Google's MarkerOptions.icon(null) does.
        googleMarkerOptions.icon((iconDescriptor as GmsBitmapDescriptor?)?.googleBitmapDescriptor)
        return this
    }

    /**
     * Anchor u and v are fractions of the icon, so 0.5, 1.0 puts the bottom centre on the
     * position.
     */
    fun anchor(u: Float, v: Float): MarkerOptions {
        googleMarkerOptions.anchor(u, v)
        return this
    }

    fun rotation(rotation: Float): MarkerOptions {
        googleMarkerOptions.rotation(rotation)
        return this
    }

    fun flat(flat: Boolean): MarkerOptions {
        googleMarkerOptions.flat(flat)
        return this
    }

}
