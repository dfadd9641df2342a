/*
 * Declares the product search screen contract. The interface-level AddToEndSingle applies to all
 * three methods, so only the latest call of each method is kept.
 */
package com.ixbevex.catalog.presentation.catalogsearch.product

import com.ixbevex.coreentity.entity.Product
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface SearchProductsView : MvpView {
    fun showContent(products: List<Product>, favoriteProductIds: Set<String>)
    fun showLoading(isShow: Boolean)
    fun showError()
}
