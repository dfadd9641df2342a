/*
 * Forwards initialization to the Google Maps SDK's MapsInitializer with the given Context.
 */
package com.ixbevex.universalmap.model.utils

import android.content.Context

class MapsInitializer {
    companion object {
        fun initialize(context: Context) {
            com.google.android.gms.maps.MapsInitializer.initialize(context)
        }
    }
}
