/*
 * Models the location choice as a serializable sealed hierarchy. A saved location always wraps an
 * address place and can be a plain selection, a favorite or a history entry. Otherwise the choice
 * is unselected or dismissed.
 */
package app.availability

import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import java.io.Serializable

sealed class LocationSelection : Serializable {
    sealed class SavedLocation : LocationSelection() {
        abstract val addressPlace: AddressPlace

        /**
         * Read from addressPlace on every access, so it always matches the place that the subtype
         * holds.
         */
        val location: Location
            get() = addressPlace.location

        data class Selected(
            override val addressPlace: AddressPlace
        ) : SavedLocation()

        data class Favorite(
            val id: String,
            val name: String?,
            val type: FavoriteType,
            override val addressPlace: AddressPlace
        ) : SavedLocation()

        data class History(
            val id: String,
            override val addressPlace: AddressPlace
        ) : SavedLocation()

        enum class FavoriteType {
            HOME, WORK, OTHER
        }
    }

    /**
     * Unselected and Dismissed hold no address, so a caller must match SavedLocation before it can
     * read a location.
     */
    object Unselected : LocationSelection()
    object Dismissed : LocationSelection()
}
