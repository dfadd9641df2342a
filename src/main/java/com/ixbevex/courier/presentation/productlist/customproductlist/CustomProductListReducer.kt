package com.ixbevex.courier.presentation.productlist.customproductlist

import app.core.args.BaseReducer
import com.ixbevex.courier.entity.product.SoldeToData
import app.soldeto.PriceMode

/**
 * Maps each ViewUpdate to a new state; every branch but Initialize and ProductsLoaded reads fields
 * of the old state and needs it to be DataChanged.
 */
class CustomProductListReducer : BaseReducer<CustomProductListState, ViewUpdate>() {
    override fun reduceState(oldState: CustomProductListState, action: ViewUpdate): CustomProductListState {
        return when (action) {
            is ViewUpdate.Initialize -> CustomProductListState.Initial
            is ViewUpdate.ProductsLoaded -> CustomProductListState.DataChanged(
                SoldeToData(action.products),
                action.priceData,
                action.showExpectedPrice,
                false
            )
            is ViewUpdate.PriceDataChanged -> {
                // Throws if no ProductsLoaded came first, since Initial and Empty keep
                // productsData and the price flag null.
                oldState.run {
                    CustomProductListState.DataChanged(
                        productsData!!,
                        action.priceData,
                        showExpectedCustomItemsPrice!!,
                        false
                    )
                }
            }
            is ViewUpdate.Validate -> {
                // Validate also needs non-null price data; the result is marked validated so the
                // view can show errors.
                oldState.run {
                    CustomProductListState.DataChanged(
                        productsData!!,
                        priceData!!.copy(status = PriceMode.Validated),
                        showExpectedCustomItemsPrice!!,
                        true
                    )
                }
            }
            is ViewUpdate.InvalidProduct -> {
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
