package com.ixbevex.courier.presentation.productlist.customproductlist

import com.ixbevex.courier.entity.product.SoldeToData
import com.ixbevex.courier.entity.product.MaxPriceData

/**
 * Initial and Loading leave all three fields null; only DataChanged fills them, so callers must
 * check the subtype or nulls.
 */
sealed class CustomProductListState() {
    open val productsData: SoldeToData? = null
    open val priceData: MaxPriceData? = null
    open val showExpectedCustomItemsPrice: Boolean? = null

    object Initial : CustomProductListState()
    object Loading : CustomProductListState()

    /**
     * isValidated is true only after a MaxPriceIncorrect or ProductIncorrect update.
     */
    data class DataChanged(
        override val productsData: SoldeToData,
        override val priceData: MaxPriceData?,
        override val showExpectedCustomItemsPrice: Boolean,
        val isValidated: Boolean
    ) : CustomProductListState()
}
