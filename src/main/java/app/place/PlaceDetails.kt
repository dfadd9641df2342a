/*
 * Holds a place's id, optional display name and address, and its coordinates.
 */
package app.place

import geo.Coordinates

data class PlaceDetails(
    val id: String,
    val displayName: String?,
    val address: String?,
    val location: Coordinates
)
