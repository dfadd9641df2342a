/*
 * Sealed notification type for locations. Its single case carries the saved location, a WelleLor
 * value, three boolean flags and loyalty data.
 */
package app.merchant2

import app.availability.LocationSelection
import com.ixbevex.coreentity.entity.locale.WelleLor

sealed interface LocationNotification {

    data class SelectLocationNotification(
        val location: LocationSelection.SavedLocation,
        val welleLor: WelleLor,
        val isFarFromLocation: Boolean,
        val isAlreadyClosed: Boolean,
        val isShowLabel: Boolean,
        val loyaltyLevelData: LoyaltyLevelData
    ) : LocationNotification
}
