package com.ixbevex.courier.presentation.productlist.customproductlist

import com.ixbevex.courier.entity.product.CustomProduct
import com.ixbevex.courier.entity.product.MaxPriceData

/**
 * Actions fed to the reducer; only SoldeToUpdate can create list data, the others edit an
 * existing DataChanged state.
 */
sealed interface CustomProductListInternalAction {
    object DataLoading : CustomProductListInternalAction

    data class SoldeToUpdate(
        val products: List<CustomProduct>,
        val priceData: MaxPriceData?,
        val showExpectedCustomItemsPrice: Boolean
    ) : CustomProductListInternalAction

    object MaxPriceIncorrect : CustomProductListInternalAction

    data class ProductIncorrect(
        val productId: String
    ) : CustomProductListInternalAction

    data class MaxPriceChange(
        val data: MaxPriceData
    ) : CustomProductListInternalAction
}
