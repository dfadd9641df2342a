/*
 * Reports whether device location is switched on and which location permission the app holds,
 * reading both from the given Context on each call.
 */
package com.ixbevex.toyou.android.model.location

import android.Manifest
import android.content.Context
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.extensions.isLocationEnabled
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreui.utils.extensions.isPermissionGranted

class LocationAllowedHelperImpl(private val context: Context) : LocationAllowedHelper {

    override fun isLocationServiceEnabled() = context.isLocationEnabled

    /**
     * Coarse access alone decides Allowed versus Denied; the flag inside Allowed is whether fine
     * access is also granted, so coarse-only gives Allowed(false).
     */
    override fun getLocationPermissionStatus(): LocationStatus =
        if (context.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LocationStatus.Allowed(
                context.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        } else {
            LocationStatus.Denied
        }
}
