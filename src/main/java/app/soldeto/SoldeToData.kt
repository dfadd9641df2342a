/*
 * Holds the chosen custom products and works out whether they make a valid, fully ready selection.
 */
package app.soldeto

import media.MediaItemResult

data class SoldeToData(
    val products: List<CustomProduct>,
    val firstInvalidProductId: String? = null,
) {
    /**
     * An empty id counts the same as null here.
     */
    val hasFirstInvalidProductId: Boolean = !firstInvalidProductId.isNullOrEmpty()
    val valid: Boolean = when {
        products.isEmpty() -> false
        // The set fails only when every product has a blank name and no media.
        products.all { it.name.isBlank() && it.mediaItems.isEmpty() } -> false
        // Every media item has to be ready.
        products.any { product -> product.mediaItems.any { it.result !is MediaItemResult.Ready } } -> false
        else -> true
    }
}
