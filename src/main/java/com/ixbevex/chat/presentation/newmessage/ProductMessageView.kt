/*
 * Declares a view that shows cart and favorite products and clears its selection. Each call
 * replays only its latest invocation.
 */
package com.ixbevex.chat.presentation.newmessage

import com.ixbevex.chat.entity.content.ProductContent
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ProductMessageView : MvpView {

    @AddToEndSingle
    fun showProducts(cart: List<ProductContent>, favorites: List<ProductContent>)

    @AddToEndSingle
    fun clearSelection()

}
