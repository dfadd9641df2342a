/*
 * Wraps a saved delivery location with an optional selection flag for the address list and decides
 * when two rows refer to the same location.
 */
package addresspicker.ui.delegates

import app.availability.LocationSelection.SavedLocation
import app.availability.LocationSelection.SavedLocation.Favorite as FavoriteLocation
import app.availability.LocationSelection.SavedLocation.History as HistoryLocation

internal sealed class AddressItem {
    internal data class Common(
        internal val deliveryLocation: SavedLocation,
        internal val isSelected: Boolean?,
    ) : AddressItem()

    /**
     * Matches only when both rows are Common and hold the same location kind with equal ids. A
     * Favorite and a History sharing an id give false, and isSelected is ignored, so a row whose
     * selection changed still matches.
     */
    internal fun isSameLocation(addressItem: AddressItem): Boolean {
        return when {
            this is Common && addressItem is Common -> when {
                deliveryLocation is FavoriteLocation && addressItem.deliveryLocation is FavoriteLocation ->
                    deliveryLocation.id == addressItem.deliveryLocation.id

                deliveryLocation is HistoryLocation && addressItem.deliveryLocation is HistoryLocation   ->
                    deliveryLocation.id == addressItem.deliveryLocation.id

                else                                                                                     -> false
            }

            else                                    -> false
        }
    }
}
