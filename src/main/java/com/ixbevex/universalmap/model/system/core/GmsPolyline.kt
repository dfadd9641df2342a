/*
 * Wraps a Google polyline; remove() deletes it through the Google object.
 */
package com.ixbevex.universalmap.model.system.core

class GmsPolyline(
    private val googlePolyline: com.google.android.gms.maps.model.Polyline
) : Polyline {
    override fun remove() {
        googlePolyline.remove()
    }
}
