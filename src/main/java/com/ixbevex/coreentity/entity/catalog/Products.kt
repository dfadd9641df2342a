/*
 * Tags and products for a merchant that may be null. totalProducts is its own field and is not
 * taken from the list size.
 */
package com.ixbevex.coreentity.entity.catalog

import com.ixbevex.coreentity.entity.Product

data class Products(
    val merchant: Merchant?,
    val tags: List<Tag>,
    val products: List<Product>,
    val totalProducts: Int,
)
