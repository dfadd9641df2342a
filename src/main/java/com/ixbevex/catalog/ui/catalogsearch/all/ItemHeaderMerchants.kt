/*
 * Carries the merchant total that the merchants search header shows.
 */
package com.ixbevex.catalog.ui.catalogsearch.all

data class ItemHeaderMerchants(val count: Int)
