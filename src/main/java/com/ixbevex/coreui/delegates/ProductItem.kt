/*
 * Pairs a product with its favorite flag; isSame compares items by product id only.
 */
package com.ixbevex.coreui.delegates

import com.ixbevex.coreentity.entity.Product

data class ProductItem(
    val product: Product,
    val isFavorite: Boolean
) {

    fun isSame(productItem: ProductItem): Boolean {
        return product.id == productItem.product.id
    }
}
