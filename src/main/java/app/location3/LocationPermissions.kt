/*
 * Reports, as a FlagSource, whether device location is enabled and which location permission the
 * app holds.
 */
package app.location3

import android.Manifest
import android.content.Context
import app.callbacks4.FlagSource
import app.card.hasPermission
import app.di.provider.LocationEnabledCheck
import com.ixbevex.coreentity.entity.location.LocationStatus

internal class LocationPermissions(private val context: Context) : FlagSource {

    override fun isEnabled() = LocationEnabledCheck.isLocationEnabled(context)

    /**
     * With coarse permission, the status is LocationBlocked carrying whether fine permission is
     * also granted; without coarse, it is LocationDenied even if fine is granted.
     */
    override fun getConfig(): LocationStatus = when {
        context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) -> {
            LocationStatus.LocationBlocked(context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))
        }

        else -> {
            LocationStatus.LocationDenied
        }
    }

    /**
     * This is true only when location is enabled and coarse permission is held. It re-queries both
     * checks on every call rather than caching them.
     */
    override fun isTesting() = isEnabled() && getConfig() is LocationStatus.LocationBlocked
}
