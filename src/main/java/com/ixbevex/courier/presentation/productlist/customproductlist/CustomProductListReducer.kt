package com.ixbevex.courier.presentation.productlist.customproductlist

import com.ixbevex.coreui.utils.Reducer
import com.ixbevex.courier.entity.product.DataStatus
import com.ixbevex.courier.entity.product.SoldeToData

/**
 * Maps each CustomProductListInternalAction to a new state; every branch but DataLoading and SoldeToUpdate reads fields
 * of the old state and needs it to be DataChanged.
 */
class CustomProductListReducer : Reducer<CustomProductListInternalAction, CustomProductListState>() {
    override fun reduceState(oldState: CustomProductListState, action: CustomProductListInternalAction): CustomProductListState {
        return when (action) {
            is CustomProductListInternalAction.DataLoading -> CustomProductListState.Loading
            is CustomProductListInternalAction.SoldeToUpdate -> CustomProductListState.DataChanged(
                SoldeToData(action.products),
                action.priceData,
                action.showExpectedCustomItemsPrice,
                false
            )
            is CustomProductListInternalAction.MaxPriceChange -> {
                // Throws if no SoldeToUpdate came first, since Initial and Loading keep
                // productsData and the price flag null.
                oldState.run {
                    CustomProductListState.DataChanged(
                        productsData!!,
                        action.data,
                        showExpectedCustomItemsPrice!!,
                        false
                    )
                }
            }
            is CustomProductListInternalAction.MaxPriceIncorrect -> {
                // MaxPriceIncorrect also needs non-null price data; the result is marked validated so the
                // view can show errors.
                oldState.run {
                    CustomProductListState.DataChanged(
                        productsData!!,
                        priceData!!.copy(status = DataStatus.InValid),
                        showExpectedCustomItemsPrice!!,
                        true
                    )
                }
            }
            is CustomProductListInternalAction.ProductIncorrect -> {
                // Keeps priceData as is, which may be null, and records only which product failed
                // validation.
                oldState.run {
                    CustomProductListState.DataChanged(
                        productsData!!.copy(firstInvalidProductId = action.productId),
                        priceData,
                        showExpectedCustomItemsPrice!!,
                        true
                    )
                }
            }
        }
    }
}
