/*
 * Product list whose two flags are fixed once at construction.
 */
package com.ixbevex.courier.entity.product

data class SoldeToData(
    val products: List<CustomProduct>,
    val firstInvalidProductId: String? = null
){
    val hasInvalidContent: Boolean
    val hasFilledContent: Boolean

    init {
        // A null id and an empty id both give false.
        hasInvalidContent = !firstInvalidProductId.isNullOrEmpty()

        // A product counts if it has a name or media; an empty list gives false.
        hasFilledContent = products.any { product ->
            product.name.isNotEmpty() || product.mediaItems.isNotEmpty()
        }
    }
}
