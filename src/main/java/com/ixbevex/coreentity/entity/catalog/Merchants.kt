/*
 * Merchants under a category that may be null. totalMerchants is its own field and is not taken
 * from the list size.
 */
package com.ixbevex.coreentity.entity.catalog

data class Merchants(
    val category: Category?,
    val merchants: List<Merchant>,
    val totalMerchants: Int,
) {
    val title: String = category?.name.orEmpty()
}
