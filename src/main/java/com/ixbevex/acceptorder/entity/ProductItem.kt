/*
 * Models order items as two cases that share media and name. Only catalog items carry a note,
 * options and a quantity.
 */
package com.ixbevex.acceptorder.entity

import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.order.ProductOption

/**
 * Being sealed, a when over it can cover both cases without an else branch.
 */
sealed interface ProductItem {
    val mediaItems: List<MediaItem>
    val name: String

    data class CatalogProductItem(
        override val mediaItems: List<MediaItem>,
        override val name: String,
        val note: String?,
        val productOptions: List<ProductOption>?,
        val quantity: Int
    ) : ProductItem

    data class CustomProductItem(
        override val mediaItems: List<MediaItem>,
        override val name: String
    ) : ProductItem
}
