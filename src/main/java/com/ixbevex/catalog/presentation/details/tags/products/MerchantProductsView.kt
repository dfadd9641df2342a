/*
 * Declares what a presenter can tell the merchant products screen. Loading, data and retry share
 * one replayable tag. The add-to-cart-with-options prompt is skipped when no view is present.
 */
package com.ixbevex.catalog.presentation.details.tags.products

import com.ixbevex.analytics.events.ProductAddedToCartSource
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface MerchantProductsView : MvpView {

    @AddToEndSingleTag
    fun showLoading()

    @AddToEndSingleTag
    fun showData(
        products: List<Product>,
        favoriteProductsIds: Set<String>
    )

    @AddToEndSingleTag
    fun showRetry()

    /**
     * Skipped calls are neither queued nor replayed to views that attach later.
     */
    @Skip
    fun showAddToCartWithOptions(
        product: Product,
        options: Set<CartItemOptionValue>,
        language: Language,
        analyticsSource: ProductAddedToCartSource
    )
}
