/*
 * Closed set of screen updates: a loading marker, a product snapshot with price data and the
 * expected-price flag, a price change, a rejected product id, and a price-disabled marker.
 */
package com.ixbevex.courier.presentation.productlist.customproductlist

import com.ixbevex.courier.entity.product.CustomProduct
import app.soldeto.MaxPriceData

internal sealed interface ViewUpdate {

    object Loading : ViewUpdate

    data class SoldeToUpdate(
        val products: List<CustomProduct>,
        val priceData: MaxPriceData?,
        val showExpectedCustomItemsPrice: Boolean,
    ) : ViewUpdate

    data class MaxPriceChange(
        val data: MaxPriceData,
    ) : ViewUpdate

    data class ProductIncorrect(val productId: String) : ViewUpdate

    object PriceDisabled : ViewUpdate
}
