/*
 * Lists what the search container screen can show, and each annotation picks the Moxy strategy
 * that decides whether and how a call is replayed after the view reattaches.
 */
package com.ixbevex.catalog.presentation.catalogsearch.container

import com.ixbevex.catalog.entity.ProductAnimationInfo
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.SearchResult
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

interface SearchView : MvpView {

    /**
     * Skip means only views attached at call time see the animation, and it is never replayed.
     */
    @Skip
    fun showAddToCartAnimation(productAnimationInfo: ProductAnimationInfo)

    @AddToEndSingle
    fun showSearching(isShow: Boolean)

    @AddToEndSingle
    fun showNoSearch()

    @AddToEndSingle
    fun showEmptySearch(query: String)

    @AddToEndSingle
    fun showContent(content: SearchResult)

    @AddToEndSingle
    fun showNetworkError()

    @AddToEndSingle
    fun showServerError()

    /**
     * OneExecution means the dialog is delivered once and is not shown again when the view is
     * recreated.
     */
    @OneExecution
    fun showSelectProductOptionsDialog(product: Product, options: Set<CartItemOptionValue>, analyticsSearchTerm: String)
}
