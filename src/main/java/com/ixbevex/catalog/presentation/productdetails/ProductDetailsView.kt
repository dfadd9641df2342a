/*
 * Contract for the product-details screen. It covers the full content with chosen options, count
 * and note, a lighter translation refresh, the favorite mark and a share dialog.
 */
package com.ixbevex.catalog.presentation.productdetails

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.locale.Language
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ProductDetailsView : MvpView {

    @AddToEndSingle
    fun showContent(
        product: Product,
        selectedOptionValues: Set<CartItemOptionValue>,
        count: Int,
        note: String,
        merchant: Merchant,
        language: Language?
    )

    @AddToEndSingle
    fun updateContentTranslation(product: Product, merchant: Merchant, language: Language?)

    @AddToEndSingle
    fun setProductIsFavorite(isFavorite: Boolean)

    /**
     * Runs once and is not replayed to views that attach later, unlike the other commands here.
     */
    @OneExecution
    fun showShareDialog()

}
