package com.ixbevex.universalmap.model.utils

import android.content.Context

actual class MapsInitializer actual constructor() {
    actual companion object {
        /**
         * Delegates to the Google Maps initializer for the given context.
         */
        actual fun initialize(context: Context) {
            com.google.android.gms.maps.MapsInitializer.initialize(context)
        }
    }
}
