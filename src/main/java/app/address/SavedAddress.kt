/*
 * Holds one saved address: its name, place type, welleLor id and name, and place details.
 */
package app.address

internal data class SavedAddress(
    val name: String,
    val type: PlaceType,
    val welleLorId: String,
    val welleLorName: String,
    val addressPlace: SavedPlace,
)
