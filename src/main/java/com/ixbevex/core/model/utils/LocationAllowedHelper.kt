package com.ixbevex.core.model.utils

import android.os.Build
import com.ixbevex.coreentity.entity.location.LocationStatus

interface LocationAllowedHelper {


    /**
     * Current permission status
     */
    fun getLocationPermissionStatus(): LocationStatus


    /**
     * Whether device location is switched on, separate from the app's permission.
     */
    fun isLocationServiceEnabled(): Boolean

}


/**
 * Return true if location permission is allowed and the user can request a precise location.
 */
val LocationStatus.isPrecise: Boolean
    get() = when (this) {
        is LocationStatus.Allowed -> isPrecise
        else -> false
    }

/**
 * Precise versus approximate location choice exists only from Android 12 (API 31).
 */
val isSupportPreciseLocation: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
