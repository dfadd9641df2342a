/*
 * Describes a WelleLor either as authorized, carrying history and favorite locations, or as in
 * guest mode with one selected location. Both cases expose an id and a name.
 */
package app.availability

sealed class WelleLorState {
    abstract val welleLorId: String?
    abstract val welleLorName: String?

    data class Authorized(
        override val welleLorId: String?,
        override val welleLorName: String?,
        val historyLocations: List<LocationSelection.SavedLocation.History>,
        val favoriteLocations: List<LocationSelection.SavedLocation.Favorite>
    ) : WelleLorState()

    data class GuestMode(
        override val welleLorId: String,
        override val welleLorName: String,
        val guestModeLocation: LocationSelection.SavedLocation.Selected
    ) : WelleLorState()

    /**
     * True only when both id and name are null. GuestMode declares both as non-null, so only
     * Authorized can be empty.
     */
    val isEmpty: Boolean
        get() {
            return welleLorId == null &&
                    welleLorName == null
        }
}
