/*
 * Picks the display label for a saved location: history and selected locations share one string
 * resource, while favorites are labelled by type, home and work using their own resources and
 * other favorites showing their stored name.
 */
package app.card

import android.content.Context
import app.availability.LocationSelection.SavedLocation
import app.availability.LocationSelection.SavedLocation.FavoriteLocation
import app.availability.LocationSelection.SavedLocation.FavoriteType
import app.availability.LocationSelection.SavedLocation.HistoryLocation
import app.availability.LocationSelection.SavedLocation.SelectedLocation
import app.resources.ResourceIds

fun SavedLocation.addressLabel(context: Context): String {
    return when (this) {
        is HistoryLocation,
        is SelectedLocation -> context.getString(ResourceIds.locationLabel)
        is FavoriteLocation -> labelFor(this, context)
    }
}

private fun labelFor(location: FavoriteLocation, context: Context): String {
    return when (location.type) {
        FavoriteType.HOME -> context.getString(ResourceIds.homeLabel)
        FavoriteType.WORK -> context.getString(ResourceIds.workLabel)
        // A null name gives an empty label.
        FavoriteType.OTHER -> location.name.orEmpty()
    }
}
