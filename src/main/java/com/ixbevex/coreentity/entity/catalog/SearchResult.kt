/*
 * Pairs a search query with its product and merchant results.
 */
package com.ixbevex.coreentity.entity.catalog

// Search response entities
data class SearchResult(
    val query: String,
    val products: Products,
    val merchants: Merchants,
) {
    /**
     * True only when both totals are zero.
     */
    fun isEmpty(): Boolean {
        return products.totalProducts == 0 && merchants.totalMerchants == 0
    }
}
