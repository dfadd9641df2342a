/*
 * Declares the commands the presenter sends to the dialog. AddToEndSingle keeps only the latest
 * showProduct and translation update to replay to a reattached view, while close runs once.
 */
package com.ixbevex.productoptions.presentation.dialog

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.locale.Language

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ProductOptionsDialogView : MvpView {

    @AddToEndSingle
    fun showProduct(
        product: Product?,
        count: Int,
        note: String,
        options: Set<CartItemOptionValue>,
        language: Language
    )

    @AddToEndSingle
    fun updateProductTranslation(product: Product?, language: Language)

    @OneExecution
    fun close()
}
