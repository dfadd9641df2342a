/*
 * Pairs a welleLor id and name with locations: guest mode holds one selected location and non-null
 * ids, while authorized mode holds history and favorite lists, empty by default.
 */
package com.ixbevex.coreentity.entity.delivery

sealed class DeliveryLocations {
    abstract val welleLorId: String?
    abstract val welleLorName: String?

    data class GuestMode(
        override val welleLorId: String,
        override val welleLorName: String,
        val guestModeLocation: DeliveryLocation.Defined.Selected
    ) : DeliveryLocations()

    data class Authorized(
        override val welleLorId: String?,
        override val welleLorName: String?,
        val historyLocations: List<DeliveryLocation.Defined.History> = emptyList(),
        val favoriteLocations: List<DeliveryLocation.Defined.Favorite> = emptyList(),
    ) : DeliveryLocations()

    /**
     * Only Authorized can make this true, since GuestMode's id and name are non-null.
     */
    val isOutOfAllAreas: Boolean get() = welleLorId == null && welleLorName == null
}
