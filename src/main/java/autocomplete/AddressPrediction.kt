package autocomplete

import java.io.Serializable

/**
 * Suggestion of location
 * @param address - suggested location address
 * @param name - suggested location name
 * @param distance - suggested location distance
 * @param placeId - location id
 */
data class AddressPrediction(
    val name: String,
    val address: String,
    val distance: Int,
    val placeId: String
) : Serializable
